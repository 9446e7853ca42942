/*
 * Runs on the UI thread after the account list request to hide the progress indicator and either
 * fill the From and To spinners from fragment.accountHolder or show a non-cancelable generic error
 * dialog. The spinner path reads preselected account numbers from the hosting activity, so
 * accountHolder must be set before a FILL_SPINNER task runs.
 */
package transfer.ui

import android.content.DialogInterface
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import app.payment.DialogClickListener
import app.progress.ProgressHelper
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_payment.OwnAccountTransfer

/**
 * Runnable posted to the UI thread; action 0 shows the error dialog, 1 fills both account
 * spinners, and any other value shows the error dialog with DialogClickListener(0) instead.
 */
class AccountSpinnerTask(
    private val fragment: OwnAccountTransferFragment,
    private val action: Int
) : Runnable {
    companion object {
        private const val ERROR = 0
        private const val FILL_SPINNER = 1
    }

    override fun run() {
        when (action) {
            ERROR -> updateErrorUI(DialogClickListener(27))
            FILL_SPINNER -> updateSpinnerUI()
            else -> updateErrorUI(DialogClickListener(0))
        }
    }

    private fun updateSpinnerUI() {
        // Without a context nothing runs and the progress indicator stays visible; binding must be
        // non-null here or the !! throws.
        fragment.context?.let {
            ProgressHelper.hideProgress(fragment)

            // Helper variables
            val binding = fragment.binding!!
            val items = fragment.accountHolder?.account ?: arrayListOf()

            // Helper variables for getting the AccountNumbers
            val activity = fragment.activity as? AccountTransferHost
            // If the activity is not a host, both numbers below are null and the spinners keep
            // their first position.
            val ownAccountTransferActivity = activity as OwnAccountTransfer?

            // Set the From AccountNumber
            val fromSpinner = binding.selectCardFromSpinner
            fromSpinner.adapter = ArrayAdapter(it, R.layout.spinner_dropdown_custom, items)
            val fromNumber = ownAccountTransferActivity?.fromNumber
            if (fromNumber != null) {
                // Each match is selected in turn, so with duplicate account numbers the last one
                // wins.
                fragment.accountHolder?.account?.forEachIndexed { i, ele ->
                    if (ele.accountNumber == fromNumber) {
                        fromSpinner.setSelection(i)
                    }
                }
            }
            fromSpinner.onItemSelectedListener = AccountSpinnerListener(fragment, 0)

            // Set the To AccountNumber
            val toSpinner = binding.selectCardToSpinner
            toSpinner.adapter = ArrayAdapter(
                it,
                R.layout.spinner_dropdown_custom,
                fragment.accountHolder?.account ?: arrayListOf()
            )
            val toNumber = ownAccountTransferActivity?.toNumber
            if (toNumber != null) {
                fragment.accountHolder?.account?.forEachIndexed { i, ele ->
                    if (ele.accountNumber == toNumber) {
                        toSpinner.setSelection(i)
                    }
                }
            } else if (fromNumber != null) {
                // Preselect an account other than the From account
                fragment.accountHolder?.account?.forEachIndexed { i, ele ->
                    if (ele.accountNumber != fromNumber) {
                        // Each differing index overwrites the previous one, so accounts [A, B, C]
                        // with From A end on index 2; if every account equals fromNumber, nothing
                        // is selected.
                        toSpinner.setSelection(i)
                    }
                }
            }
            // Listeners are attached only after the adapters and selections are set; the second
            // argument is 0 for the From spinner and 1 here.
            toSpinner.onItemSelectedListener = AccountSpinnerListener(fragment, 1)
        }
    }

    private fun updateErrorUI(listener: DialogInterface.OnClickListener) {
        fragment.context?.let {
            ProgressHelper.hideProgress(fragment)
            val builder = AlertDialog.Builder(it)
            builder.setTitle(R.string.error)
            builder.setMessage(R.string.generic_error)
            // Only the OK button closes the dialog, and the message is generic_error whatever
            // failed.
            builder.setCancelable(false)
            builder.setIcon(R.drawable.ic_finbond_logo_icon)
            builder.setPositiveButton(R.string.okay, listener)
            builder.show()
        }
    }
}
