/*
 * Runs the beneficiary-selection step of a payment. The fragment inflates a list layout and takes
 * any saved beneficiary list, then asks the server for the list through BeneficiaryApi.
 * BeneficiaryListCallback writes the reply back into beneficiaries. The list survives recreation
 * under the "BENEFICIARIES" key, and the selection is read from and written back to
 * PayBeneficiaryActivity. validateAndProceed hands the selection to the host and opens step three,
 * or shows an error dialog when nothing is selected.
 */
package app.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.BeneficiaryApi
import app.binding.BeneficiaryStepBinding
import app.coroutines.AppUtils
import app.payment.beneficiary.BeneficiaryAdapter
import app.payment.beneficiary.SessionProvider
import app.payment.beneficiary.PaymentStep
import app.payment.DialogClickListener
import app.progress.ProgressHelper
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_payment.PayBeneficiaryActivity
import za.co.zaldetec.finbond.models.request_and_responses.ListClientBeneficiaryModel
import za.co.zaldetec.finbond.models.request_and_responses.ListClientBeneficiaryRequestModel

class BeneficiaryStepFragment : Fragment(), PaymentStep {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; onViewCreated dereferences it with !!, so
     * it relies on onCreateView having returned normally.
     */
    var binding: BeneficiaryStepBinding? = null

    /**
     * Null until a list is restored from saved state or written by BeneficiaryListCallback after a
     * successful request.
     */
    var beneficiaries: List<ListClientBeneficiaryModel>? = null

    /**
     * Copied from the host activity in onViewCreated; validateAndProceed will not continue while
     * it is null.
     */
    var selectedBeneficiary: ListClientBeneficiaryModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_pay_beneficiary_step_two, container, false)
        // Id of the required view checked last, reported if it is missing
        var missingId = R.id.beneficiaryRecyclerView
        // Each view that is found moves missingId on to the next one. For example, if the recycler
        // view and the heading exist but the sub-heading does not, missingId ends as
        // subHeadingTextView and the exception names that view.
        val recyclerView = AppUtils.findChildViewById(R.id.beneficiaryRecyclerView, view) as RecyclerView?
        if (recyclerView != null) {
            missingId = R.id.headingTextView
            if (AppUtils.findChildViewById(R.id.headingTextView, view) as TextView? != null) {
                missingId = R.id.subHeadingTextView
                if (AppUtils.findChildViewById(R.id.subHeadingTextView, view) as TextView? != null) {
                    // The layout root must be a ConstraintLayout, otherwise this cast throws
                    // ClassCastException.
                    val root = view as ConstraintLayout
                    binding = BeneficiaryStepBinding(root, recyclerView, 2)
                    return root
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the view references are dropped here.
        binding = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        savedInstanceState?.let {
            if (it.containsKey("BENEFICIARIES")) {
                this.beneficiaries = it.getParcelableArrayList<ListClientBeneficiaryModel>("BENEFICIARIES")
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A local copy lets the mutable property be smart-cast to non-null.
        val beneficiaries = this.beneficiaries
        if (beneficiaries != null) {
            // The list is copied into an ArrayList because putParcelableArrayList takes one; each
            // model must be Parcelable.
            outState.putParcelableArrayList(
                    "BENEFICIARIES",
                    ArrayList(beneficiaries)
            )
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Only a real restore: the list may already have arrived since onViewCreated.
        if (savedInstanceState != null) this.beneficiaries = savedInstanceState.getParcelableArrayList<ListClientBeneficiaryModel>("BENEFICIARIES")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On a fresh start this sets the list to null, so a list held from an earlier view is
        // dropped before the new request.
        this.beneficiaries = savedInstanceState?.getParcelableArrayList<ListClientBeneficiaryModel>("BENEFICIARIES")
        // The safe cast to BeneficiaryHost is followed by a hard cast, so a host that implements
        // BeneficiaryHost but is not PayBeneficiaryActivity throws ClassCastException.
        this.selectedBeneficiary =
                (activity as? BeneficiaryHost)?.let { (it as PayBeneficiaryActivity).selectedBeneficiary }

        binding!!.let {
            it.recyclerView.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

                // An adapter is attached only for a non-empty list; a null or empty list leaves
                // the recycler view without one.
                beneficiaries?.let {
                    if (it.isNotEmpty()) {
                        adapter = BeneficiaryAdapter(it)
                    }
                }
            }
        }

        if (AppUtils.isNetworkAvailable(activity as AppCompatActivity)) {
            (activity as? SessionProvider)?.run {
                this.getSession()?.let {
                    ProgressHelper.showProgress(this@BeneficiaryStepFragment)

                    val listClientBeneficiaryService = AppUtils.retrofitProvider.getRetrofit()
                            .create(BeneficiaryApi::class.java)
                    val listClientBeneficiaryRequest = ListClientBeneficiaryRequestModel(it)
                    val call = listClientBeneficiaryService.listClientBeneficiary(listClientBeneficiaryRequest)
                    // The call is asynchronous, and the callback keeps a reference to this
                    // fragment until the reply arrives.
                    call.enqueue(BeneficiaryListCallback(this@BeneficiaryStepFragment))
                }
            }
        } else {
            // Without a connection, a dialog is shown that cannot be dismissed except with its
            // button.
            context?.let {
                val builder = AlertDialog.Builder(it)
                builder.setTitle(R.string.no_connectivity)
                builder.setMessage(R.string.no_connectivity_message)
                builder.setCancelable(false)
                builder.setPositiveButton(R.string.okay, DialogClickListener(26))
                builder.show()
            }
        }
    }

    override fun validateAndProceed() {
        // The selection is written back to the host before goToStepThree so that the next step
        // reads the chosen beneficiary.
        if (selectedBeneficiary != null) {
            (activity as? BeneficiaryHost)?.let { (it as PayBeneficiaryActivity).selectedBeneficiary = selectedBeneficiary }
            (activity as? BeneficiaryHost)?.let { (it as PayBeneficiaryActivity).goToStepThree() }
        } else {
            context?.let {
                val builder = AlertDialog.Builder(it)
                builder.setTitle(R.string.error)
                builder.setMessage(R.string.select_beneficiary_validation_error)
                builder.setCancelable(false)
                builder.setPositiveButton(R.string.okay, DialogClickListener(27))
                builder.show()
            }
        }
    }
}
