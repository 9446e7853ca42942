/*
 * A payment step where the user enters an amount and references for each beneficiary held by the
 * host activity. The view binds its layout by hand and shows the host's list through
 * BeneficiaryAmountAdapter. The adapter gets a mode-1 BeneficiaryChangeAction, whose snackbar
 * offers undo. validateAndProceed checks every row's fields and copies the adapter's rows back to
 * the host. It then sums the amounts against the host's payment limit and calls showNextStep only
 * when the total fits.
 */
package app.payment.beneficiary2

import androidx.activity.createAlertDialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.BeneficiaryStepBinding
import app.coroutines.AppUtils
import app.payment.beneficiary.BeneficiaryAmountAdapter
import app.payment.beneficiary.PaymentStep
import app.payment.DialogClickListener
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_payment.PayMultipleBeneficiariesActivity

class BeneficiaryStepThreeFragment : Fragment(), PaymentStep {

    /**
     * Set in onCreateView and cleared in onDestroyView; the !! uses below assume the view still
     * exists.
     */
    var binding: BeneficiaryStepBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_multiple_beneficiary_step_three, container, false)
        // missingId always holds the view about to be checked, so the exception names the first
        // absent one. For example, if the recycler is found but headingTextView is absent, the
        // message names headingTextView.
        var missingId = R.id.beneficiaryRecyclerView
        val recyclerView = AppUtils.findChildViewById(R.id.beneficiaryRecyclerView, view) as RecyclerView?
        if (recyclerView != null) {
            missingId = R.id.headingTextView
            if ((AppUtils.findChildViewById(R.id.headingTextView, view) as TextView?) != null) {
                missingId = R.id.subHeadingTextView
                if ((AppUtils.findChildViewById(R.id.subHeadingTextView, view) as TextView?) != null) {
                    // The root view must be a ConstraintLayout, or this cast throws.
                    val layout = view as ConstraintLayout
                    binding = BeneficiaryStepBinding(layout, recyclerView, 0)
                    return layout
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val beneficiaryList = ((activity as? PayMultipleHost) as PayMultipleBeneficiariesActivity?)?.beneficiaries
        binding!!.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // With an empty or null host list no adapter is set, and validateAndProceed then
            // treats the fields as incomplete.
            if(!beneficiaryList.isNullOrEmpty()) {
                adapter = BeneficiaryAmountAdapter(beneficiaryList, BeneficiaryChangeAction(this@BeneficiaryStepThreeFragment, 1))
            }
        }
    }

    override fun validateAndProceed() {
        val amountAdapter = binding!!.recyclerView.adapter as? BeneficiaryAmountAdapter
        val host = (activity as? PayMultipleHost) as PayMultipleBeneficiariesActivity?
        val hasCompletePaymentFields = if (amountAdapter != null && amountAdapter.items?.isEmpty() != true) {
            // With no adapter or no rows left, the fields count as incomplete. With an adapter
            // whose items are null, they count as complete.
            amountAdapter.items?.all {
                !it.amount.isNullOrBlank() && !it.beneficiaryReference.isNullOrBlank() && !it.ownStatementReference.isNullOrBlank()
            } ?: true
        } else false
        if(!hasCompletePaymentFields) {
            // An empty host list gets the no-beneficiaries message. A null host or a null list
            // falls to the required-fields message.
            if(host?.beneficiaries?.isEmpty() == true) {
                context?.let {
                    createAlertDialog(it, R.string.error, R.string.no_beneficiaries_error, false, R.drawable.ic_finbond_logo_icon)
                        .setPositiveButton(R.string.okay, DialogClickListener(12))
                        .show()
                }
            } else {
                context?.let {
                    createAlertDialog(it, R.string.error, R.string.required_fields, false, R.drawable.ic_finbond_logo_icon)
                        .setPositiveButton(R.string.okay, DialogClickListener(13))
                        .show()
                }
            }
            return
        }
        // The rows are written back before the limit check, so the host keeps the adapter's rows
        // even when the total is rejected.
        host?.beneficiaries = amountAdapter?.items
        val finalPaymentAmountTotal = host?.beneficiaries?.sumByDouble {
            it.amount?.toDouble() ?: 0.0
        } ?: 0.0
        val maxAmount = ((activity as? PayMultipleHost) as PayMultipleBeneficiariesActivity?)?.paymentLimit?.toDouble()

        if (maxAmount != null) {
            // Only a strictly larger total is refused. Amounts 100.50 and 200 give 300.5, which
            // against a limit of 300 yields 1 and shows the limit dialog. A total of exactly 300
            // yields 0 and proceeds.
            if(finalPaymentAmountTotal.compareTo(maxAmount) == 1) {
                context?.let {
                    createAlertDialog(it, R.string.error, R.string.total_amount_greater_than_limit_error, false, R.drawable.ic_finbond_logo_icon)
                        .setPositiveButton(R.string.okay, DialogClickListener(10))
                        .show()
                }
                return
            }
            host?.showNextStep()
        } else {
            // With no limit known, the same limit message is shown and the step does not advance.
            context?.let {
                createAlertDialog(it, R.string.error, R.string.total_amount_greater_than_limit_error, false, R.drawable.ic_finbond_logo_icon)
                    .setPositiveButton(R.string.okay, DialogClickListener(11))
                    .show()
            }
        }
    }
}
