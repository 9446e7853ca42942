/*
 * Runs the first once-off payment step. It binds its layout by hand, loads the customer's accounts
 * over the network, and validates the source account and amount before asking the host to advance.
 * onViewCreated checks connectivity, attaches a currency formatter to the amount field and
 * enqueues the list-account call. The AccountListCallback for that call writes accountHolder back
 * into this fragment and fills the spinner through AccountUiTask. accountHolder and savedAmount
 * are kept in the instance state under "ACCOUNT" and "AMOUNT". On success, validateAndProceed
 * hands the unformatted amount to the OnceOffPaymentHost and calls goToNextStep on the
 * SessionProvider.
 */
package app.branch.ui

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
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.binding.OnceOffPaymentStepOneBinding
import api.AccountApi
import app.coroutines.AppUtils
import app.input.CurrencyTextWatcher
import app.payment.DialogClickListener
import app.payment.beneficiary.SessionProvider
import app.payment.beneficiary.PaymentStep
import app.progress.ProgressHelper
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.models.request_and_responses.ListAccountHolderModel
import za.co.zaldetec.finbond.models.request_and_responses.ListAccountRequestModel

/**
 * First step of a once-off payment: choose the source account and enter the amount.
 */
class OnceOffPaymentStepOneFragment : Fragment(), PaymentStep {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the binding!! uses here and in the UI
     * tasks hold only while the view exists.
     */
    var binding: OnceOffPaymentStepOneBinding? = null
    /**
     * Filled by AccountListCallback from the list-account response and saved as a Parcelable. It
     * is null until that response arrives.
     */
    var accountHolder: ListAccountHolderModel? = null
    /**
     * Restored from and saved to the instance state under "AMOUNT".
     */
    var savedAmount: String? = null
    /**
     * Read by validateAndProceed as the chosen source account. This file checks it but never
     * assigns it.
     */
    var selectedAccountNumber: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The same restore runs in onCreate, onViewStateRestored and onViewCreated, and each run
        // overwrites both fields. With a null bundle, as on a first launch, each run sets them
        // back to null.
        accountHolder = savedInstanceState?.getParcelable("ACCOUNT")
        savedAmount = savedInstanceState?.getString("AMOUNT")

        val view = inflater.inflate(R.layout.fragment_once_off_payment_step_one, container, false)

        // bind the layout's views, failing on the first one that is missing
        var missingId = R.id.accountFromSpinner
        // missingId is moved on before each lookup. When a lookup returns null, it already holds
        // that view's id for the exception message.
        val spinner = AppUtils.findChildViewById(R.id.accountFromSpinner, view) as AppCompatSpinner?
        if (spinner != null) {
            missingId = R.id.accountFromTextInputLayout
            val accountLayout = AppUtils.findChildViewById(R.id.accountFromTextInputLayout, view) as TextInputLayout?
            if (accountLayout != null) {
                missingId = R.id.amountEditText
                val amountText = AppUtils.findChildViewById(R.id.amountEditText, view) as TextInputEditText?
                if (amountText != null) {
                    missingId = R.id.amountTextInputLayout
                    val amountLayout = AppUtils.findChildViewById(R.id.amountTextInputLayout, view) as TextInputLayout?
                    if (amountLayout != null) {
                        missingId = R.id.headingTextView
                        val heading = AppUtils.findChildViewById(R.id.headingTextView, view) as TextView?
                        if (heading != null) {
                            missingId = R.id.limitsTextView
                            val limits = AppUtils.findChildViewById(R.id.limitsTextView, view) as TextView?
                            if (limits != null) {
                                missingId = R.id.subHeadingTextView
                                val subHeading = AppUtils.findChildViewById(R.id.subHeadingTextView, view) as TextView?
                                if (subHeading != null) {
                                    // Reached only when all seven views were found. The root view
                                    // is cast to ConstraintLayout, so a layout with another root
                                    // type throws here.
                                    binding = OnceOffPaymentStepOneBinding(view as ConstraintLayout, spinner, accountLayout,
                                        amountText, amountLayout, heading, limits, subHeading, 3)
                                    return binding!!.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored id into its resource name, so the message names the
        // view that was not found.
        throw NullPointerException("Missing required view with ID: " +
                view.resources.getResourceName(missingId))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        accountHolder = savedInstanceState?.getParcelable("ACCOUNT")
        savedAmount = savedInstanceState?.getString("AMOUNT")

        arguments.apply { }
    }


    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        accountHolder = savedInstanceState?.getParcelable("ACCOUNT")
        savedAmount = savedInstanceState?.getString("AMOUNT")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references. Any binding!! use before the next onCreateView throws
        // NullPointerException.
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("ACCOUNT", accountHolder)
        outState.putString("AMOUNT", savedAmount)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        accountHolder = savedInstanceState?.getParcelable("ACCOUNT")
        savedAmount = savedInstanceState?.getString("AMOUNT")

        // Without a network, a non-cancelable dialog is shown and the method returns before the
        // text watcher and the account request are set up, so the spinner stays empty.
        if(!AppUtils.isNetworkAvailable(activity as AppCompatActivity)) {
            if(context != null) {
                AlertDialog.Builder(context!!).apply {
                    setTitle(R.string.no_connectivity)
                    setMessage(R.string.no_connectivity_message)
                    setCancelable(false)
                    setPositiveButton(R.string.okay,
                        DialogClickListener(17))
                    show()
                }
            }
            return
        }

        binding!!.apply {
            amountEditText.addTextChangedListener(
                CurrencyTextWatcher(amountEditText,
                    amountTextInputLayout,
                    view.context.resources.getString(R.string.required_field)
                )
            )
        }

        // make account information call
        AppUtils.retrofitProvider.getRetrofit().create(AccountApi::class.java).also {
            (activity as? OnceOffPaymentHost)?.apply {
                // The request is built from the host's sessionModel. If the activity is not an
                // OnceOffPaymentHost, no progress is shown and no request is sent.
                val payBase = sessionModel

                // AccountUiTask hides this indicator both on transport failure and after filling
                // the spinner.
                ProgressHelper.showProgress(this@OnceOffPaymentStepOneFragment)
                with(payBase) {
                    it.listAccount(
                        ListAccountRequestModel(
                            sessionID,
                            device,
                            clientNumber,
                            identityNumber,
                            cellNumber
                        )
                    ).enqueue(AccountListCallback(this@OnceOffPaymentStepOneFragment))
                }
            }
        }
    }


    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Every check runs without returning early, so each invalid field gets its message in one
     * pass. ok stays true only when no check clears it.
     */
    override fun validateAndProceed() {
        var amountValid = false
        var ok = true

        binding!!.apply {
            amountTextInputLayout.error = null

            // This checks the chosen account's number rather than the spinner.
            if(selectedAccountNumber.isNullOrBlank()) {
                accountFromTextInputLayout.error =
                    resources.getString(R.string.required_field)
                ok = false
            }

            if(amountEditText.text == null ||
                amountEditText.text!!.isEmpty() ||
                amountEditText.text!!.isBlank()) {
                amountValid = false
            }
            else {
                amountValid = true

                // check other validation
                val amount = AppUtils.unformatAmount(
                    amountEditText.text.toString())?.toDoubleOrNull()

                // The limit comes from the limit text. If it is missing or parses to 0.0, the limit
                // check is skipped.
                val curBalance = AppUtils.unformatAmount(
                    limitsTextView.text.toString())?.toDoubleOrNull()

                if (amount == null || amount <= 0) {
                    amountTextInputLayout.error =
                        resources.getString(R.string.must_be_greater_than_0)
                    ok = false
                }

                if (curBalance == null || curBalance == 0.0) {
                    // dont do anything
                } else {
                    // Double's compareTo gives 1 only when amount is greater than the limit. So
                    // 600.0 against a limit of 500.0 sets the limit error, while 500.0 against
                    // 500.0 passes. A null amount makes the subject null, which matches no branch.
                    when (amount?.compareTo(curBalance)) {
                        1 -> {
                            amountTextInputLayout.error =
                                resources.getString(R.string.amount_greater_than_limit_error)

                            ok = false
                        }
                    }
                }
            }
        }

        // A null, empty or blank amount skips the parsing above and gets only the required-field
        // message here.
        if(!amountValid) {
            binding!!.amountTextInputLayout.error = resources.getString(R.string.required_field)
            ok = false
        }

        // With an empty limit text the step cannot continue, and no field error is shown for it.
        if(binding!!.limitsTextView.text.isNullOrEmpty() ||
            binding!!.limitsTextView.text.isNullOrBlank()) {
            ok = false
        }

        if(ok) {
            // pass the entered amount on to the host
            (activity as? OnceOffPaymentHost)?.apply {
                // The amount is stored in plain form in the host's amount before the host is
                // told the inputs are valid.
                amount = AppUtils.unformatAmount(this@OnceOffPaymentStepOneFragment.binding!!.amountEditText.text.toString())
            }
            (activity as? SessionProvider)?.goToNextStep()
        }
    }
}
