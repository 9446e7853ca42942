/*
 * Lets the user pick a source account from a spinner that is filled by a network request.
 * onViewCreated checks connectivity and takes a session from the host activity, then shows
 * progress and enqueues the list call with AccountListCallback. That callback stores account and
 * posts a runnable that either fills the spinner or shows an error and hides progress. account and
 * currencyCode survive recreation through the saved-state Bundle, while binding exists only
 * between onCreateView and onDestroyView. validateAndProceed asks the host to start payment once a
 * reference is set and the limit text is filled.
 */
package app.payment.beneficiary2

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
import com.google.android.material.textfield.TextInputLayout
import api.AccountApi
import app.binding.SpinnerFieldBinding
import app.coroutines.AppUtils
import app.payment.beneficiary.SessionProvider
import app.payment.beneficiary.PaymentStep
import app.progress.ProgressHelper
import app.payment.DialogClickListener
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.models.request_and_responses.ListAccountHolderModel
import za.co.zaldetec.finbond.models.request_and_responses.ListAccountRequestModel

class AccountStepFragment: Fragment(), PaymentStep {

	var binding: SpinnerFieldBinding? = null

	/**
	 * Holds the holder from the last list reply or from saved state; while it is null the spinner
	 * is filled with an empty list.
	 */
	var account: ListAccountHolderModel? = null
	var currencyCode: String? = null
	/**
	 * Checked by validateAndProceed; this file never assigns it.
	 */
	var reference: String? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		account = savedInstanceState?.getParcelable("ACCOUNT")
		currencyCode = savedInstanceState?.getString("CURRENCY_CODE")

		arguments?.let { }
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
			savedInstanceState: Bundle?): View? {
		account = savedInstanceState?.getParcelable("ACCOUNT")
		currencyCode = savedInstanceState?.getString("CURRENCY_CODE")

		val rootView = inflater.inflate(R.layout.fragment_multiple_beneficiary_step_one, container,
				false)
		// Each required view is looked up in turn; the first missing one is reported
		var missingId = R.id.accountSpinner
		val accountSpinner = AppUtils.findChildViewById(R.id.accountSpinner, rootView) as AppCompatSpinner?
		if (accountSpinner != null) {
			missingId = R.id.accountTextInputLayout
			val accountTextInputLayout =
					AppUtils.findChildViewById(R.id.accountTextInputLayout, rootView) as TextInputLayout?
			if (accountTextInputLayout != null) {
				missingId = R.id.headingTextView
				if ((AppUtils.findChildViewById(R.id.headingTextView, rootView) as TextView?) != null) {
					missingId = R.id.limitsTextView
					val limitsTextView = AppUtils.findChildViewById(R.id.limitsTextView, rootView) as TextView?
					if (limitsTextView != null) {
						missingId = R.id.subHeadingTextView
						if ((AppUtils.findChildViewById(R.id.subHeadingTextView, rootView) as TextView?) != null) {
							// Reached only when all five lookups succeed; headingTextView and
							// subHeadingTextView are checked but not kept in the binding, and a
							// root that is not a ConstraintLayout throws ClassCastException here.
							val rootLayout = rootView as ConstraintLayout
							binding = SpinnerFieldBinding(rootLayout, accountSpinner, accountTextInputLayout,
									limitsTextView, 1)
							return rootLayout
						}
					}
				}
			}
		}
		// getResourceName gives the full package:id/name form. For example, a missing
		// limitsTextView leaves missingId at R.id.limitsTextView, so the exception names that id.
		val resourceName = rootView.resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Dropped so the destroyed view is not held; validateAndProceed and UiUpdateRunnable 1
		// dereference it with !!, so they need a live view.
		binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// With no saved Bundle this sets account to null, just before the request below fills it
		// again.
		account = savedInstanceState?.getParcelable("ACCOUNT")
		currencyCode = savedInstanceState?.getString("CURRENCY_CODE")

		// With no network, a non-cancelable dialog is shown and no request is made, so progress is
		// never shown.
		if (!AppUtils.isNetworkAvailable(activity as AppCompatActivity)) {
			context?.also {
				AlertDialog.Builder(it).apply {
					setTitle(R.string.no_connectivity)
					setMessage(R.string.no_connectivity_message)
					setCancelable(false)
					setPositiveButton(R.string.okay, DialogClickListener(3))
				}.show()
			}
			return
		}

		val retrofit = AppUtils.retrofitProvider.getRetrofit()
		val accountApi = retrofit.create(AccountApi::class.java)

		// If the host is not a SessionProvider or has no session, nothing is requested and the
		// spinner stays unfilled.
		val session = (activity as? SessionProvider)?.sessionModel
		session?.also {
			// Shown before enqueueing; the runnables posted by AccountListCallback hide it again,
			// as long as the fragment still has a context.
			ProgressHelper.showProgress(this)
			accountApi.listAccount(ListAccountRequestModel(it.sessionID, it.device,
					it.clientNumber, it.identityNumber, it.cellNumber))
					.enqueue(AccountListCallback(this))
		}
	}

	/**
	 * The same keys are read back in onCreate, onCreateView, onViewCreated and
	 * onViewStateRestored.
	 */
	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		outState.putParcelable("ACCOUNT", account)
		outState.putString("CURRENCY_CODE", currencyCode)
	}

	override fun onViewStateRestored(savedInstanceState: Bundle?) {
		super.onViewStateRestored(savedInstanceState)
		// Only a real restore: the account list may already have arrived since onViewCreated.
		if (savedInstanceState != null) account = savedInstanceState.getParcelable("ACCOUNT")
		currencyCode = savedInstanceState?.getString("CURRENCY_CODE")
	}

	override fun validateAndProceed() {
		val binding: SpinnerFieldBinding = this.binding!!
		// Cleared first so that an error from an earlier attempt does not linger once the
		// reference is valid.
		binding.spinnerLayout.error = null
		val selectedReference = reference

		// A reference that is null, empty or only whitespace marks the spinner field as required.
		val isReferenceValid = if (selectedReference != null && selectedReference.isNotBlank() &&
				selectedReference.isNotEmpty()) {
			true
		} else {
			binding.spinnerLayout.error = resources.getString(R.string.required_field)
			false
		}

		// The helper text holds the formatted limit once the limit reply succeeds. For example, a
		// set reference with a limit showing calls startPayment, while a set reference with empty
		// text does nothing and shows no message.
		val limitsText = binding.helperText.text
		val shouldShowError = limitsText != null && limitsText.isNotBlank() && limitsText.isNotEmpty() &&
				isReferenceValid

		if (shouldShowError) {
			(activity as? PayMultipleHost)?.startPayment()
		}
	}

	companion object {
		const val DEFAULT_VALUE = 0
	}
}
