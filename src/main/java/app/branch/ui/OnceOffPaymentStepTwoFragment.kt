/*
 * Collects a payment recipient's name, bank, branch, account number, account type and two
 * references, then checks them and hands them to the host activity. onCreateView builds
 * BankBranchBinding by hand from the inflated layout. onViewCreated fills the account-type spinner
 * and, when the network is up, requests the default bank and branch list, passing the reply to
 * BranchListCallback. The host calls validateAndProceed through PaymentStep. When every check
 * passes it writes the values onto OnceOffPaymentHost and asks SessionProvider to move on. The
 * fields below are written to the instance-state bundle on save and read back from it in onCreate,
 * onCreateView, onViewCreated and onViewStateRestored.
 */
package app.branch.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import api.BankApi
import app.binding.BankBranchBinding
import compat.BundleUtils
import app.coroutines.AppUtils
import app.payment.DialogClickListener
import app.payment.beneficiary.SessionProvider
import app.payment.beneficiary.PaymentStep
import app.progress.ProgressHelper
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.models.request_and_responses.ListBankBranchDataModel
import za.co.zaldetec.finbond.models.request_and_responses.ListBankDefaultBranchDataModel
import za.co.zaldetec.finbond.models.request_and_responses.ListBankDefaultBranchRequestModel

/**
 * Second step of a once-off payment. It collects the recipient and bank details and, through
 * PaymentStep, checks them and copies them onto the host activity.
 */
class OnceOffPaymentStepTwoFragment : Fragment(), PaymentStep {
    
    /**
     * Non-null only from a successful onCreateView until onDestroyView, so every binding!! in this
     * class needs a live view.
     */
    var binding: BankBranchBinding? = null
    
    /**
     * Bank list whose entries are sorted by bankCode and indexed by the bank spinner position to
     * get the chosen bank code; while it is null, the bank field fails validation.
     */
    var defaultBankData: ListBankDefaultBranchDataModel? = null
    
    /**
     * Kept across recreation under the bundle keys in the companion object; each restore point
     * sets them to null when there is no saved bundle.
     */
    var bankName: String? = null
    var recipientName: String? = null
    var accountNumberTo: String? = null
    var theirReference: String? = null
    var ownReference: String? = null
    
    /**
     * When the branch spinner's layout is visible, the branch code is read from this list at the
     * branch spinner's selected position.
     */
    var bankBranchData: ListBankBranchDataModel? = null
    
    /**
     * Looks up each required child view in turn and returns the root of a new binding, or throws
     * naming the first id that was not found.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Above TIRAMISU the bank model is read through BundleUtils, which is not given
        // SAVED_HOLDER_BANK; otherwise the key is read directly and a value of another type
        // becomes null through the safe cast.
        defaultBankData = savedInstanceState?.let {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU)
                BundleUtils.getDefaultBankParcelable(it) as ListBankDefaultBranchDataModel?
            else
                it.getParcelable<Parcelable>(SAVED_HOLDER_BANK) as? ListBankDefaultBranchDataModel
        }
        
        bankName = savedInstanceState?.getString(SAVED_BANK)
        
        recipientName = savedInstanceState?.getString(SAVED_RECIPIENT_NAME)
        
        accountNumberTo = savedInstanceState?.getString(SAVED_ACCOUNT_NUMBER_TO)
        
        theirReference = savedInstanceState?.getString(SAVED_THEIR_REFERENCE)
        
        ownReference = savedInstanceState?.getString(SAVED_OWN_REFERENCE)
        
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_once_off_payment_step_two, container, false)
        
        /* Bind the views; the id of the first missing one is reported */
        var missingId = R.id.accountNoEditText
        // missingId is updated before each lookup, so when a lookup yields null and returns to the
        // bind label, it still holds the id that failed. For example, if bankSpinner is absent,
        // the message names bankSpinner.
        run bind@{
            val accountNoEditText = AppUtils.findChildViewById(missingId, view) as TextInputEditText? ?: return@bind
            missingId = R.id.accountNoTextInputLayout
            val accountNoTextInputLayout = AppUtils.findChildViewById(missingId, view) as TextInputLayout? ?: return@bind
            missingId = R.id.accountReferenceEditText
            val accountReferenceEditText = AppUtils.findChildViewById(missingId, view) as TextInputEditText? ?: return@bind
            missingId = R.id.accountReferenceTextInputLayout
            val accountReferenceTextInputLayout = AppUtils.findChildViewById(missingId, view) as TextInputLayout? ?: return@bind
            missingId = R.id.accountTypeSpinner
            val accountTypeSpinner = AppUtils.findChildViewById(missingId, view) as AppCompatSpinner? ?: return@bind
            missingId = R.id.accountTypeTextInputLayout
            // Checked for presence only; this view is not passed to the binding, like
            // headingTextView and subHeadingTextView.
            AppUtils.findChildViewById(missingId, view) as TextInputLayout? ?: return@bind
            missingId = R.id.bankBranchSpinner
            val bankBranchSpinner = AppUtils.findChildViewById(missingId, view) as AppCompatSpinner? ?: return@bind
            missingId = R.id.bankBranchTextInputLayout
            val bankBranchTextInputLayout = AppUtils.findChildViewById(missingId, view) as TextInputLayout? ?: return@bind
            missingId = R.id.bankSpinner
            val bankSpinner = AppUtils.findChildViewById(missingId, view) as AppCompatSpinner? ?: return@bind
            missingId = R.id.bankTextInputLayout
            val bankTextInputLayout = AppUtils.findChildViewById(missingId, view) as TextInputLayout? ?: return@bind
            missingId = R.id.branchCodeEditText
            val branchCodeEditText = AppUtils.findChildViewById(missingId, view) as TextInputEditText? ?: return@bind
            missingId = R.id.branchCodeTextInputLayout
            val branchCodeTextInputLayout = AppUtils.findChildViewById(missingId, view) as TextInputLayout? ?: return@bind
            missingId = R.id.headingTextView
            AppUtils.findChildViewById(missingId, view) as TextView? ?: return@bind
            missingId = R.id.ownStatementEditText
            val ownStatementEditText = AppUtils.findChildViewById(missingId, view) as TextInputEditText? ?: return@bind
            missingId = R.id.ownStatementReferenceTextInputLayout
            val ownStatementReferenceTextInputLayout = AppUtils.findChildViewById(missingId, view) as TextInputLayout? ?: return@bind
            missingId = R.id.recipientNameEditText
            val recipientNameEditText = AppUtils.findChildViewById(missingId, view) as TextInputEditText? ?: return@bind
            missingId = R.id.recipientNameTextInputLayout
            val recipientNameTextInputLayout = AppUtils.findChildViewById(missingId, view) as TextInputLayout? ?: return@bind
            missingId = R.id.subHeadingTextView
            AppUtils.findChildViewById(missingId, view) as TextView? ?: return@bind
            
            // The root is cast to ConstraintLayout, so the layout's top-level element must be one
            // or this cast throws.
            binding = BankBranchBinding(
                    view as ConstraintLayout,
                    accountNoEditText, accountNoTextInputLayout,
                    accountReferenceEditText, accountReferenceTextInputLayout,
                    accountTypeSpinner,
                    bankBranchSpinner, bankBranchTextInputLayout,
                    bankSpinner, bankTextInputLayout,
                    branchCodeEditText, branchCodeTextInputLayout,
                    ownStatementEditText, ownStatementReferenceTextInputLayout,
                    recipientNameEditText, recipientNameTextInputLayout
            )
            
            // Because run is inline, this return leaves onCreateView itself, so the throw below
            // runs only when the lambda returned early.
            return binding!!.root
        }
        
        // getResourceName gives the full resource name of the missing id for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        
        // Dropping the binding stops the fragment from holding views that no longer exist after
        // the view is destroyed.
        binding = null
    }
    
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        
        // Null values are stored as-is, so a field that was never set is restored as null.
        outState.putParcelable(SAVED_HOLDER_BANK, defaultBankData)
        
        outState.putString(SAVED_BANK, bankName)
        
        outState.putString(SAVED_RECIPIENT_NAME, recipientName)
        
        outState.putString(SAVED_ACCOUNT_NUMBER_TO, accountNumberTo)
        
        outState.putString(SAVED_THEIR_REFERENCE, theirReference)
        
        outState.putString(SAVED_OWN_REFERENCE, ownReference)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // These values come from the same bundle read in onCreate and onCreateView, so they only
        // change if that bundle changed in between. With no bundle, they reset every field to null
        // here.
        defaultBankData = savedInstanceState?.let {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU)
                BundleUtils.getDefaultBankParcelable(it) as ListBankDefaultBranchDataModel?
            else
                it.getParcelable<Parcelable>(SAVED_HOLDER_BANK) as? ListBankDefaultBranchDataModel
        }
        
        bankName = savedInstanceState?.getString(SAVED_BANK)
        
        recipientName = savedInstanceState?.getString(SAVED_RECIPIENT_NAME)
        
        accountNumberTo = savedInstanceState?.getString(SAVED_ACCOUNT_NUMBER_TO)
        
        theirReference = savedInstanceState?.getString(SAVED_THEIR_REFERENCE)
        
        ownReference = savedInstanceState?.getString(SAVED_OWN_REFERENCE)
        
        // The branch code box is not editable. Its text is still validated and used when the
        // branch spinner layout is hidden.
        binding!!.branchCodeEditText.isEnabled = false
        
        // Position 0 is current and 1 is savings. This order must match the position + 1 codes
        // written in validateAndProceed.
        binding!!.accountTypeSpinner.adapter = ArrayAdapter(
                view.context,
                R.layout.spinner_dropdown_custom,
                arrayOf(
                        resources.getString(R.string.current_account_type),
                        resources.getString(R.string.savings_account_type)
                )
        ).apply {
            // The same layout serves the closed spinner and its dropdown rows.
            setDropDownViewResource(R.layout.spinner_dropdown_custom)
        }
        
        // "1" selects current (0) and "2" selects savings (1). Null or any other value keeps the
        // adapter's first item.
        val accountType = (activity as? OnceOffPaymentHost)?.accountType
        // This makes the codes written by validateAndProceed round-trip. For example, an earlier
        // savings choice stored as "2" selects position 1 again when the view is recreated.
        accountType?.let {
            if (accountType == "1") {
                binding!!.accountTypeSpinner.setSelection(0)
            } else if (accountType == "2") {
                binding!!.accountTypeSpinner.setSelection(1)
            }
        }
        
        // The hard cast requires the host to be an AppCompatActivity, or this throws
        // ClassCastException.
        if (!AppUtils.isNetworkAvailable(activity as AppCompatActivity)) {
            context?.let {
                // The dialog cannot be dismissed by back or an outside tap, so only its OK button,
                // handled by DialogClickListener, closes it.
                AlertDialog.Builder(it).setTitle(R.string.no_connectivity)
                        .setMessage(R.string.no_connectivity_message)
                        .setCancelable(false).setPositiveButton(R.string.okay, DialogClickListener(10))
                        .show()
            }
        } else {
            // The progress indicator is shown before the request, and the result goes to
            // BranchListCallback, which holds this fragment.
            ProgressHelper.showProgress(this)
            
            val api = AppUtils.retrofitProvider.getRetrofit().create(BankApi::class.java)
            (activity as? SessionProvider)?.getSession()?.let {
                // The request is sent only when the activity is a SessionProvider and returns a
                // non-null session.
                api.listBankDefaultBranch(ListBankDefaultBranchRequestModel(it)).enqueue(BranchListCallback(this))
            }
        }
    }
    
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        
        defaultBankData = savedInstanceState?.let {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU)
                BundleUtils.getDefaultBankParcelable(it) as ListBankDefaultBranchDataModel?
            else
                it.getParcelable<Parcelable>(SAVED_HOLDER_BANK) as? ListBankDefaultBranchDataModel
        }
        
        bankName = savedInstanceState?.getString(SAVED_BANK)
        
        recipientName = savedInstanceState?.getString(SAVED_RECIPIENT_NAME)
        
        accountNumberTo = savedInstanceState?.getString(SAVED_ACCOUNT_NUMBER_TO)
        
        theirReference = savedInstanceState?.getString(SAVED_THEIR_REFERENCE)
        
        ownReference = savedInstanceState?.getString(SAVED_OWN_REFERENCE)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // The arguments bundle is opened but nothing is read from it.
        arguments?.apply {
        
        }
        
        defaultBankData = savedInstanceState?.let {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU)
                BundleUtils.getDefaultBankParcelable(it) as ListBankDefaultBranchDataModel?
            else
                it.getParcelable<Parcelable>(SAVED_HOLDER_BANK) as? ListBankDefaultBranchDataModel
        }
        
        bankName = savedInstanceState?.getString(SAVED_BANK)
        
        recipientName = savedInstanceState?.getString(SAVED_RECIPIENT_NAME)
        
        accountNumberTo = savedInstanceState?.getString(SAVED_ACCOUNT_NUMBER_TO)
        
        theirReference = savedInstanceState?.getString(SAVED_THEIR_REFERENCE)
        
        ownReference = savedInstanceState?.getString(SAVED_OWN_REFERENCE)
    }
    
    /**
     * Runs every check, so all failing fields show an error at once, and isComplete ends true only
     * if none failed. On success each value is written to the host only if the activity is an
     * OnceOffPaymentHost, and the step advances only if it is a SessionProvider. The bank code
     * comes from defaultBankData.bank sorted by bankCode and indexed by the bank spinner position,
     * so the bank spinner's items must follow that same ascending order. The account type is
     * written as position + 1: current gives "1" and savings gives "2".
     */
    override fun validateAndProceed() {
        with(binding!!) {
            /* Clear errors */
            recipientNameTextInputLayout.error = null
            // Errors from an earlier attempt are cleared first, so a field that is now valid loses
            // its message.
            bankTextInputLayout.error = null
            branchCodeTextInputLayout.error = null
            accountNoTextInputLayout.error = null
            accountReferenceTextInputLayout.error = null
            ownStatementReferenceTextInputLayout.error = null
            
            /* Validation checks */
            var isComplete = true
            // isNullOrBlank also fails text made only of spaces, such as "   ".
            if (recipientNameEditText.text.isNullOrBlank()) {
                recipientNameTextInputLayout.error = resources.getString(R.string.required_field)
                isComplete = false
            }
            // Bank choice is judged only by the loaded list being present, not by the spinner's
            // selection.
            if (defaultBankData == null) {
                bankTextInputLayout.error = resources.getString(R.string.required_field)
                isComplete = false
            }
            /* Branch code check in condition below */
            if (bankBranchTextInputLayout.visibility != View.VISIBLE && (branchCodeEditText.text.isNullOrBlank() || branchCodeEditText.text.toString().toInt() == 0)) {
                branchCodeTextInputLayout.error = resources.getString(R.string.required_field)
                isComplete = false
            }
            if (accountNoEditText.text.isNullOrBlank()) {
                accountNoTextInputLayout.error = resources.getString(R.string.required_field)
                isComplete = false
            }
            // The recipient's reference becomes beneficiaryReference on the host.
            if (accountReferenceEditText.text.isNullOrBlank()) {
                accountReferenceTextInputLayout.error = resources.getString(R.string.required_field)
                isComplete = false
            }
            // This reference becomes ownStatementReference on the host.
            if (ownStatementEditText.text.isNullOrBlank()) {
                ownStatementReferenceTextInputLayout.error = resources.getString(R.string.required_field)
                isComplete = false
            }
            
            /* Proceed */
            if (isComplete) {
                /* Recipient name */
                (activity as? OnceOffPaymentHost)?.beneficiaryName = recipientNameEditText.text.toString()
                
                /* Bank code */
                (activity as? OnceOffPaymentHost)?.bankCode = defaultBankData?.bank?.sortedBy { it.bankCode }?.get(bankSpinner.selectedItemPosition)?.bankCode
                
                /* Branch code */
                if (bankBranchTextInputLayout.visibility == View.VISIBLE)
                    (activity as? OnceOffPaymentHost)?.bankBranch = bankBranchData?.bankBranch?.get(bankBranchSpinner.selectedItemPosition)?.branchCode
                else
                    (activity as? OnceOffPaymentHost)?.bankBranch = branchCodeEditText.text.toString()
                
                /* Account number */
                (activity as? OnceOffPaymentHost)?.beneficiaryAccountNumber = accountNoEditText.text.toString()
                
                /* Account type */
                (activity as? OnceOffPaymentHost)?.accountType = (accountTypeSpinner.selectedItemPosition + 1).toString()
                
                /* Account reference */
                (activity as? OnceOffPaymentHost)?.beneficiaryReference = accountReferenceEditText.text.toString()
                
                /* Own statement reference */
                (activity as? OnceOffPaymentHost)?.ownStatementReference = ownStatementEditText.text.toString()
                
                (activity as? SessionProvider)?.goToNextStep()
            }
        }
    }
    
    companion object {
        const val DEFAULT_INDEX = 0
        
        /**
         * Bundle keys shared by onSaveInstanceState and the four restore points.
         */
        private const val SAVED_HOLDER_BANK = ("DEFAULT_HOLDER_BANK")
        
        private const val SAVED_BANK = ("BANK")
        
        private const val SAVED_RECIPIENT_NAME = ("RECIPIENT_NAME")
        
        private const val SAVED_ACCOUNT_NUMBER_TO = ("ACCOUNT_NUMBER_TO")
        
        private const val SAVED_THEIR_REFERENCE = ("THEIR_REFERENCE")
        
        private const val SAVED_OWN_REFERENCE = ("OWN_REFERENCE")
    }
}
