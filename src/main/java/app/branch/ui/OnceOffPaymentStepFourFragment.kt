/*
 * Shows the last step of a once-off payment for review and sends it. Every value comes from the
 * hosting activity cast to OnceOffPaymentHost. onCreateView inflates the layout, checks that each
 * required view exists and wraps the views in a CardDetailsBinding. onViewCreated then copies host
 * values into that binding. validateAndProceed, reached through PaymentStep, packs the same host
 * values into request models and hands them to the host's submitPayment. The binding exists only
 * between onCreateView and onDestroyView, so the non-null assertions in onViewCreated depend on
 * that order.
 */
package app.branch.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.binding.CardDetailsBinding
import app.coroutines.AppUtils
import app.payment.beneficiary.PaymentStep
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.models.request_and_responses.AddOnceOffPaymentRequestModel
import za.co.zaldetec.finbond.models.request_and_responses.AddProofOfPaymentRequestModel

class OnceOffPaymentStepFourFragment : Fragment(), PaymentStep {
    /**
     * Set in onCreateView and cleared in onDestroyView because the fragment object can outlive its
     * view; reading it with !! outside that window throws.
     */
    private var binding: CardDetailsBinding? = null
    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Each field is read from the host again at call time, so values entered in earlier steps are
     * picked up as they stand when this step proceeds.
     */
    override fun validateAndProceed() {
        val onceOffPaymentHost = activity as? OnceOffPaymentHost

        // If the activity is not an OnceOffPaymentHost, nothing is submitted.
        onceOffPaymentHost?.let {
            val addOnceOffPaymentRequestModel: AddOnceOffPaymentRequestModel
            // Missing notice contacts become empty strings, while noticeRequired and noticeMethod
            // may stay null.
            val addProofOfPaymentRequestModel = AddProofOfPaymentRequestModel(
                (activity as? OnceOffPaymentHost)?.noticeRequired,
                (activity as? OnceOffPaymentHost)?.noticeMethod,
                (activity as? OnceOffPaymentHost)?.noticeEmail ?: "",
                (activity as? OnceOffPaymentHost)?.noticeCell ?: "",
                (activity as? OnceOffPaymentHost)?.noticeFax ?: "",
                (activity as? OnceOffPaymentHost)?.noticeFaxCode ?: "",
            )
            addOnceOffPaymentRequestModel = AddOnceOffPaymentRequestModel(
                (activity as? OnceOffPaymentHost)?.sessionModel,
                (activity as? OnceOffPaymentHost)?.payFromAccountNumber,
                (activity as? OnceOffPaymentHost)?.beneficiaryName,
                (activity as? OnceOffPaymentHost)?.beneficiaryAccountNumber,
                (activity as? OnceOffPaymentHost)?.bankBranch,
                (activity as? OnceOffPaymentHost)?.accountType,
                (activity as? OnceOffPaymentHost)?.bankCode,
                (activity as? OnceOffPaymentHost)?.amount?.replace(",",".")?.toDouble(),
                (activity as? OnceOffPaymentHost)?.beneficiaryReference,
                (activity as? OnceOffPaymentHost)?.ownStatementReference,
                false,
                addProofOfPaymentRequestModel
            )

            // Nothing is returned or checked here; what follows the submission is up to the host's
            // submitPayment.
            it.submitPayment(addOnceOffPaymentRequestModel)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_once_off_payment_step_four, container, false)

        // Required views are checked in layout order; the first missing one is reported by name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // missingView returns Nothing, so each elvis both throws for an absent view and narrows
        // the cast result to a non-null TextView or LinearLayout. The message carries the
        // package-qualified resource name from getResourceName.
        val accountNumberBankTextView = AppUtils.findChildViewById(R.id.accountNumberBankTextView, view) as TextView?
            ?: missingView(R.id.accountNumberBankTextView)
        // This lookup and the other ones whose result isn't stored only check that the view is
        // present; those views are not passed to the binding.
        AppUtils.findChildViewById(R.id.account_number_layout, view) as LinearLayout?
            ?: missingView(R.id.account_number_layout)
        AppUtils.findChildViewById(R.id.account_type_layout, view) as LinearLayout?
            ?: missingView(R.id.account_type_layout)
        val accountTypeTextView = AppUtils.findChildViewById(R.id.accountTypeTextView, view) as TextView?
            ?: missingView(R.id.accountTypeTextView)
        AppUtils.findChildViewById(R.id.branch_code_layout, view) as LinearLayout?
            ?: missingView(R.id.branch_code_layout)
        val branchCodeRecipient = AppUtils.findChildViewById(R.id.branchCodeRecipientBankTextView, view) as TextView?
            ?: missingView(R.id.branchCodeRecipientBankTextView)
        val cardTextViewBottom = AppUtils.findChildViewById(R.id.cardTextViewBottom, view) as TextView?
            ?: missingView(R.id.cardTextViewBottom)
        val cardTextViewTop = AppUtils.findChildViewById(R.id.cardTextViewTop, view) as TextView?
            ?: missingView(R.id.cardTextViewTop)
        val headingTextView = AppUtils.findChildViewById(R.id.headingTextView, view) as TextView?
            ?: missingView(R.id.headingTextView)
        val bankLinearLayout = AppUtils.findChildViewById(R.id.recipient_bank_layout, view) as LinearLayout?
            ?: missingView(R.id.recipient_bank_layout)
        val recipientBank = AppUtils.findChildViewById(R.id.recipientBankTextView, view) as TextView?
            ?: missingView(R.id.recipientBankTextView)
        val nameLinearLayout = AppUtils.findChildViewById(R.id.recipient_name_layout, view) as LinearLayout?
            ?: missingView(R.id.recipient_name_layout)
        val nameTextView = AppUtils.findChildViewById(R.id.recipientNameTextView, view) as TextView?
            ?: missingView(R.id.recipientNameTextView)
        AppUtils.findChildViewById(R.id.subHeadingTextView, view) as TextView?
            ?: missingView(R.id.subHeadingTextView)
        val headingTotal = AppUtils.findChildViewById(R.id.totalTextView, view) as TextView?
            ?: missingView(R.id.totalTextView)

        // The root view is cast to ConstraintLayout, so a layout with any other root type fails
        // here with ClassCastException.
        binding = CardDetailsBinding(
            view as ConstraintLayout,
            accountNumberBankTextView,
            accountTypeTextView,
            branchCodeRecipient,
            cardTextViewBottom,
            cardTextViewTop,
            headingTextView,
            bankLinearLayout,
            recipientBank,
            nameLinearLayout,
            nameTextView,
            headingTotal
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When the activity is not an OnceOffPaymentHost, each value read below is null, and
        // setting null text leaves those views empty.
        super.onViewCreated(view, savedInstanceState)
        (binding!!.inputLayout as TextView).text = (activity as? OnceOffPaymentHost)?.beneficiaryName
        (binding!!.group as TextView).text = (activity as? OnceOffPaymentHost)?.recipientBank
        binding!!.label.text = (activity as? OnceOffPaymentHost)?.bankBranch

        binding!!.title.text = (activity as? OnceOffPaymentHost)?.beneficiaryAccountNumber
        // Account type code "1" shows the current-account label and "2" the savings label. Any
        // other value, null included, leaves the subtitle as the layout set it.
        if ((activity as? OnceOffPaymentHost)?.accountType == "1") {
            binding!!.subtitle.text = resources.getString(R.string.current_account_type)
        } else if ((activity as? OnceOffPaymentHost)?.accountType == "2") {
            binding!!.subtitle.text = resources.getString(R.string.savings_account_type)
        }
        (binding!!.copyButton as TextView).text = resources.getString(R.string.total) + ": " +
                (activity as? OnceOffPaymentHost)?.amount?.let { AppUtils.formatAmount(it) }
        binding!!.hint.text = (activity as? OnceOffPaymentHost)?.payFromProductName
        binding!!.value.text = (activity as? OnceOffPaymentHost)?.payFromAccountName
    }
}
