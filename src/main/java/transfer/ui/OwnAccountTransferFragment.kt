/*
 * Collects the source account, destination account and amount for a transfer between a customer's
 * own accounts, and checks them before the flow moves on. onCreateView binds the layout.
 * onViewCreated checks connectivity, attaches currency formatting to the amount field and requests
 * the account list for the current session. validateAndProceed, which the host calls through
 * PaymentStep, checks the fields, writes the unformatted amount into the host's transferAmount and
 * asks the host for the next step. Account selections and a few strings round-trip through the
 * saved-state Bundle under five fixed keys.
 */
package transfer.ui

import android.os.Bundle
import app.binding.FragmentOwnAccountTransferBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.coroutines.AppUtils
import app.input.CurrencyTextWatcher
import app.payment.DialogClickListener
import app.payment.beneficiary.SessionProvider
import app.payment.beneficiary.PaymentStep
import api.AccountApi
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.progress.ProgressHelper
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_payment.OwnAccountTransfer
import za.co.zaldetec.finbond.models.request_and_responses.ListAccountHolderModel
import za.co.zaldetec.finbond.models.request_and_responses.ListAccountRequestModel

class OwnAccountTransferFragment : Fragment(), PaymentStep {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every binding!! in this class throws
     * unless the fragment's view currently exists.
     */
    var binding: FragmentOwnAccountTransferBinding? = null

    companion object {
        /**
         * Zero serves as the bound an amount must exceed, and as the limit value that means no cap
         * applies.
         */
        private const val DEFAULT_VALUE = 0
    }

    var accountHolder: ListAccountHolderModel? = null
    var selectedAccount: String? = null
    var selectedAccountTo: String? = null

    private var amount: String? = null
    private var currencyCode: String? = null

    /**
     * Runs every check even after one fails, so each field can show its own error. Only when all
     * checks pass does it store the amount on the host and advance. The view must exist, because
     * every field access goes through binding!!.
     */
    override fun validateAndProceed() {
        // Clearing both errors first removes messages left from an earlier attempt; only the
        // checks that fail below set them again.
        binding!!.selectCardToTextInputLayout.error = null
        binding!!.enterAmountTextInputLayout.error = null

        val activity = activity as? AccountTransferHost
        // Null when the host is not an AccountTransferHost or has no transferLimit. In that case
        // no cap is applied.
        val limit = (activity as OwnAccountTransfer?)?.transferLimit?.toDouble()
        var isValid = true

        // Two nulls also compare equal here, so with neither account chosen this reports the
        // duplicate-account error.
        if (selectedAccount == selectedAccountTo) {
            isValid = false
            binding!!.selectCardToTextInputLayout.error =
                resources.getString(R.string.own_account_transfer_duplicate_account)
        } else {
            isValid = true
        }

        // The limit label must hold non-blank text, so a label of only spaces fails. This case
        // sets no error message on either input layout.
        if (!(binding!!.limitTextView.text != null &&
                    binding!!.limitTextView.text!!.isNotEmpty() &&
                    !binding!!.limitTextView.text.isNullOrBlank())
        ) {
            isValid = false
        }

        // A null or empty field gets the required-field error from the outer else.
        if (binding!!.enterAmountEditText.text != null && binding!!.enterAmountEditText.text!!.isNotEmpty()) {
            if (binding!!.enterAmountEditText.text != null && binding!!.enterAmountEditText.text!!.isNotEmpty()) {
                // The formatted text is stripped back to a plain number before parsing. Text that
                // does not parse gives null and gets the same error as zero or a negative amount.
                val num = AppUtils.unformatAmount(binding!!.enterAmountEditText.text.toString())
                val amountValue = num?.toDoubleOrNull()
                if (amountValue == null || amountValue <= DEFAULT_VALUE) {
                    isValid = false
                    binding!!.enterAmountTextInputLayout.error = resources.getString(R.string.must_be_greater_than_0)
                }

                // A limit of 0.0, or no limit at all, turns off the cap. For example, with a limit
                // of 1000.0, an amount of 1250.0 compares as 1 and gets the limit error, while
                // 1000.0 compares as 0 and passes. A null amountValue skips this check.
                if (limit != null && limit != DEFAULT_VALUE.toDouble()) {
                    val valueCompareTo = amountValue?.compareTo(limit)
                    if (valueCompareTo != null && valueCompareTo > DEFAULT_VALUE) {
                        isValid = false
                        binding!!.enterAmountTextInputLayout.error =
                            resources.getString(R.string.amount_greater_than_limit_error)
                    }
                }
            } else {
                isValid = false
                binding!!.enterAmountTextInputLayout.error = resources.getString(R.string.required_field)
            }
        } else {
            isValid = false
            binding!!.enterAmountTextInputLayout.error = resources.getString(R.string.required_field)
        }
        if (isValid) {
            // The cast throws if the host implements AccountTransferHost but is not an
            // OwnAccountTransfer.
            val activity = this.activity as? AccountTransferHost
            if (activity != null) {
                (activity as OwnAccountTransfer).transferAmount =
                    AppUtils.unformatAmount(binding!!.enterAmountEditText.text.toString())
            }
            // If the host is not a SessionProvider, the amount is still stored but the flow does
            // not advance.
            val sessionProvider = this.activity as? SessionProvider
            sessionProvider?.goToNextStep()
        }
    }

    /**
     * Each restore hook in this class reads the same five keys. With a null Bundle, as on first
     * creation, every one of these fields is reset to null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        accountHolder = savedInstanceState?.getParcelable("ACCOUNT")
        selectedAccount = savedInstanceState?.getString("SELECTED_ACCOUNT")
        selectedAccountTo = savedInstanceState?.getString(
            "SELECTED_ACCOUNT_TO"
        )
        amount = savedInstanceState?.getString("AMOUNT")
        currencyCode = savedInstanceState?.getString("CURRENCY_CODE")
        arguments?.let {
        }
    }

    /**
     * Repeats the restore from onCreate, then looks up each required child in turn. The binding is
     * built only when all seven are found; otherwise the method throws NullPointerException naming
     * the first one missing.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        accountHolder = savedInstanceState?.getParcelable("ACCOUNT")
        selectedAccount = savedInstanceState?.getString("SELECTED_ACCOUNT")
        selectedAccountTo = savedInstanceState?.getString(
            "SELECTED_ACCOUNT_TO"
        )
        amount = savedInstanceState?.getString("AMOUNT")
        currencyCode = savedInstanceState?.getString("CURRENCY_CODE")
        val view = inflater.inflate(R.layout.fragment_own_account_transfer, container, false)
        // Id of the view looked up last, reported when it is missing
        var missingId = R.id.enterAmountEditText
        // Each successful lookup moves missingId to the next id before that id is searched. So if,
        // say, limitTextView is absent, the message names limitTextView rather than an earlier
        // view.
        val enterAmountEditText =
            AppUtils.findChildViewById(R.id.enterAmountEditText, view) as TextInputEditText?
        if (enterAmountEditText != null) {
            missingId = R.id.enterAmountTextInputLayout
            val enterAmountTextInputLayout =
                AppUtils.findChildViewById(R.id.enterAmountTextInputLayout, view) as TextInputLayout?
            if (enterAmountTextInputLayout != null) {
                missingId = R.id.limitTextView
                val limitTextView = AppUtils.findChildViewById(R.id.limitTextView, view) as TextView?
                if (limitTextView != null) {
                    missingId = R.id.selectCardFromSpinner
                    val selectCardFromSpinner =
                        AppUtils.findChildViewById(R.id.selectCardFromSpinner, view) as AppCompatSpinner?
                    if (selectCardFromSpinner != null) {
                        missingId = R.id.selectCardFromTextInputLayout
                        val selectCardFromTextInputLayout =
                            AppUtils.findChildViewById(R.id.selectCardFromTextInputLayout, view) as TextInputLayout?
                        if (selectCardFromTextInputLayout != null) {
                            missingId = R.id.selectCardToSpinner
                            val selectCardToSpinner =
                                AppUtils.findChildViewById(R.id.selectCardToSpinner, view) as AppCompatSpinner?
                            if (selectCardToSpinner != null) {
                                missingId = R.id.selectCardToTextInputLayout
                                val selectCardToTextInputLayout =
                                    AppUtils.findChildViewById(R.id.selectCardToTextInputLayout, view) as TextInputLayout?
                                if (selectCardToTextInputLayout != null) {
                                    // The root is cast to ConstraintLayout, so a layout with a
                                    // different root type throws ClassCastException here.
                                    binding = FragmentOwnAccountTransferBinding(
                                        view as ConstraintLayout,
                                        enterAmountEditText,
                                        enterAmountTextInputLayout,
                                        limitTextView,
                                        selectCardFromSpinner,
                                        selectCardFromTextInputLayout,
                                        selectCardToSpinner,
                                        selectCardToTextInputLayout,
                                        4
                                    )
                                    return binding!!.root
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * After this, validateAndProceed throws on binding!! until a new view is created.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Writes the five keys that onCreate, onCreateView, onViewCreated and onViewStateRestored read
     * back. A key renamed here must be renamed in all four.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("ACCOUNT", accountHolder)
        outState.putString("SELECTED_ACCOUNT", selectedAccount)
        outState.putString("SELECTED_ACCOUNT_TO", selectedAccountTo)
        outState.putString("AMOUNT", amount)
        outState.putString("CURRENCY_CODE", currencyCode)
    }

    /**
     * Repeats the state restore. It then either shows a connectivity dialog and stops, or wires up
     * the amount field and starts loading accounts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        accountHolder = savedInstanceState?.getParcelable("ACCOUNT")
        selectedAccount = savedInstanceState?.getString("SELECTED_ACCOUNT")
        selectedAccountTo = savedInstanceState?.getString(
            "SELECTED_ACCOUNT_TO"
        )
        amount = savedInstanceState?.getString("AMOUNT")
        currencyCode = savedInstanceState?.getString("CURRENCY_CODE")

        // The host must be an AppCompatActivity; any other host throws ClassCastException on this
        // cast.
        val isNetworkConnected = AppUtils.isNetworkAvailable(activity as AppCompatActivity)

        // Returning here skips the currency watcher and the account request. When offline, the
        // amount field stays unformatted and no accounts are loaded.
        if (!isNetworkConnected) {
            val context = context
            // Without a context no dialog is shown, but the method still returns.
            if (context != null) {
                val builder = AlertDialog.Builder(context)
                builder.setTitle(R.string.no_connectivity)
                builder.setMessage(R.string.no_connectivity_message)
                builder.setCancelable(false)
                builder.setPositiveButton(
                    R.string.okay,
                    DialogClickListener(24)
                )
                builder.show()
            }
            return
        }
        // Currency Formatting
        binding!!.enterAmountEditText.addTextChangedListener(
            CurrencyTextWatcher(
                binding!!.enterAmountEditText,
                binding!!.enterAmountTextInputLayout,
                view.context.resources.getString(R.string.required_field)
            )
        )

        val accountApi = AppUtils.retrofitProvider.getRetrofit().create(
            AccountApi::class.java
        )

        // With no SessionProvider host, or no session, no request is sent and no progress
        // indicator is shown.
        val sessionProvider = activity as? SessionProvider

        if (sessionProvider != null) {
            val sessionModel = sessionProvider.getSession()
            if (sessionModel != null) {
                // Progress is shown before the request is enqueued. The request runs
                // asynchronously, and its result goes to AccountListCallback, which holds this
                // fragment.
                ProgressHelper.showProgress(this)
                accountApi.listAccount(
                    ListAccountRequestModel(
                        sessionID = sessionModel.sessionID,
                        device = sessionModel.device,
                        clientNumber = sessionModel.clientNumber,
                        identityNumber = sessionModel.identityNumber,
                        cellNumber = sessionModel.cellNumber
                    )
                ).enqueue(
                    AccountListCallback(this)
                )
            }
        }
    }

    /**
     * Runs after onViewCreated, so it overwrites the same fields once more from the same Bundle.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        accountHolder = savedInstanceState?.getParcelable("ACCOUNT")
        selectedAccount = savedInstanceState?.getString("SELECTED_ACCOUNT")
        selectedAccountTo = savedInstanceState?.getString(
            "SELECTED_ACCOUNT_TO"
        )
        amount = savedInstanceState?.getString("AMOUNT")
        currencyCode = savedInstanceState?.getString("CURRENCY_CODE")
    }
}
