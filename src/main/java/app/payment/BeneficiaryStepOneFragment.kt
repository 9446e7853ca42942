/*
 * A payment-step form for choosing an account. Once its view exists it checks connectivity, then
 * asks the account API for the session holder's accounts and hands the response to
 * AccountHolderCallback while a progress indicator shows. The chosen account and currency code are
 * saved under "ACCOUNT" and "CURRENCY_CODE" and read back in each creation and restore callback.
 * The binding lives only between onCreateView and onDestroyView. validateAndProceed needs a
 * reference and non-blank helper text before the BeneficiaryHost proceeds.
 */
package app.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.binding.SpinnerFieldBinding
import app.coroutines.AppUtils
import app.payment.beneficiary.PaymentStep
import api.AccountApi
import com.google.android.material.textfield.TextInputLayout
import app.payment.DialogClickListener
import app.progress.ProgressHelper
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.models.request_and_responses.ListAccountHolderModel
import za.co.zaldetec.finbond.models.request_and_responses.ListAccountRequestModel

class BeneficiaryStepOneFragment : Fragment(), PaymentStep {

    /**
     * Read back from the "ACCOUNT" key in the restoring callbacks below and written out in
     * onSaveInstanceState.
     */
    var selectedAccount: ListAccountHolderModel? = null
    /**
     * Checked by validateAndProceed; unlike the account and currency code, this file never writes
     * it to the saved state or reads it from there.
     */
    var selectedReference: String? = null
    var currencyCode: String ?= null
    /**
     * Set only when onCreateView finds every required view, and cleared in onDestroyView;
     * validateAndProceed dereferences it with !!, so call that only while the view exists.
     */
    var binding: SpinnerFieldBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectedAccount = savedInstanceState?.getParcelable("ACCOUNT")
        currencyCode = savedInstanceState?.getString("CURRENCY_CODE")
    }

    /**
     * Checks the required children one at a time and returns the root only when all five exist. If
     * the spinner is found but accountTextInputLayout is not, missingId still holds
     * accountTextInputLayout and the exception names it. The headings are checked but not bound.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        selectedAccount = savedInstanceState?.getParcelable("ACCOUNT")
        currencyCode = savedInstanceState?.getString("CURRENCY_CODE")
        val view = inflater.inflate(R.layout.fragment_pay_beneficiary_step_one, container, false)
        // Id of the required view that is looked up next; reported if it is missing
        var missingId = R.id.accountSpinner
        val accountSpinner = AppUtils.findChildViewById(R.id.accountSpinner, view) as AppCompatSpinner?
        if (accountSpinner != null) {
            missingId = R.id.accountTextInputLayout
            val accountTextInputLayout =
                AppUtils.findChildViewById(R.id.accountTextInputLayout, view) as TextInputLayout?
            if (accountTextInputLayout != null) {
                missingId = R.id.headingTextView
                if (AppUtils.findChildViewById(R.id.headingTextView, view) as TextView? != null) {
                    missingId = R.id.limitTextView
                    val limitTextView = AppUtils.findChildViewById(R.id.limitTextView, view) as TextView?
                    if (limitTextView != null) {
                        missingId = R.id.subHeadingTextView
                        if (AppUtils.findChildViewById(R.id.subHeadingTextView, view) as TextView? != null) {
                            // The layout root must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            val root = view as ConstraintLayout
                            binding = SpinnerFieldBinding(root, accountSpinner, accountTextInputLayout,
                                limitTextView, 1)
                            return root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Only a real restore: the account list may already have arrived since onViewCreated.
        if (savedInstanceState != null) selectedAccount = savedInstanceState.getParcelable("ACCOUNT")
        // Unlike the account, the currency code becomes null when there is no saved state.
        currencyCode = savedInstanceState?.getString("CURRENCY_CODE")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        selectedAccount = savedInstanceState?.getParcelable("ACCOUNT")
        currencyCode = savedInstanceState?.getString("CURRENCY_CODE")

        // activity!! throws if the fragment is detached; with no network a non-cancelable dialog
        // is shown and no account request is made.
        if (!AppUtils.isNetworkAvailable(activity!! as AppCompatActivity))
        {
            context?.let {
                val noConnectionAlertDialog = AlertDialog.Builder(it)
                noConnectionAlertDialog.setTitle(R.string.no_connectivity)
                noConnectionAlertDialog.setMessage(R.string.no_connectivity_message)
                noConnectionAlertDialog.setCancelable(false)
                noConnectionAlertDialog.setPositiveButton(R.string.okay, DialogClickListener(19))
                noConnectionAlertDialog.show()
            }
            return
        }

        val apiClient = AppUtils.retrofitProvider.getRetrofit()
        val accountApiEndpoint = apiClient.create(AccountApi::class.java)

        // Accounts are requested only when the host activity implements BeneficiaryHost, using the
        // identifiers from its session.
        val beneficiaryHost = activity as? BeneficiaryHost
        beneficiaryHost?.let {
            val session = it.session()
            val request = ListAccountRequestModel(session.sessionID, session.device,
                session.clientNumber, session.identityNumber, session.cellNumber)
            // Progress is shown before the asynchronous Retrofit enqueue; the response goes to
            // AccountHolderCallback, not back into this method.
            ProgressHelper.show(this)
            val accountHolderRequest = accountApiEndpoint.listAccount(request)
            accountHolderRequest.enqueue(AccountHolderCallback(this))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("ACCOUNT", selectedAccount)
        outState.putString("CURRENCY_CODE", currencyCode)
    }

    override fun validateAndProceed() {
        var isValid = true
        // Cleared first so that an earlier message goes away once a reference is set.
        binding!!.spinnerLayout.error = null
        if (selectedReference.isNullOrBlank()) {
            isValid = false
            binding!!.spinnerLayout.error = resources.getString(R.string.required_field)
        }

        // Blank helper text fails validation without showing an error message; isNullOrBlank
        // already covers the empty case.
        if (binding!!.helperText.text.isNullOrEmpty() || binding!!.helperText.text.isNullOrBlank()) {
            isValid = false
        }

        if (isValid) {
            (activity as? BeneficiaryHost)?.proceed()
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
