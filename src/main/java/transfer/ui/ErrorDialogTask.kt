/*
 * Shows a non-cancelable error dialog on the UI thread after hiding the progress indicator,
 * choosing the OK-button listener by action. Actions 0, 1 and 2 map to listener codes 25, 26 and
 * 28, and any other value, such as the 3 passed by AccountListCallback, uses 29. Each variant
 * shows the error's own message when it has visible text and the generic_error string otherwise.
 */
package transfer.ui

import androidx.appcompat.app.AlertDialog
import app.payment.DialogClickListener
import app.progress.ProgressHelper
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.models.ErrorModel

class ErrorDialogTask(
    private val fragment: OwnAccountTransferFragment,
    private val error: ErrorModel?,
    private val action: Int
) : Runnable {
    /**
     * GenericResponseCallback passes 0 for a failed HTTP status and 1 for an error inside a
     * successful body; AccountListCallback passes 2 and 3 for the same two cases.
     */
    companion object {
        private const val ACCOUNT_EXCHANGE = 0
        private const val AVAILABLE_BALANCE = 1
        private const val NOTIFICATIONS = 2
    }

    override fun run() {
        when (action) {
            ACCOUNT_EXCHANGE -> updateAccountExchangeUI()
            AVAILABLE_BALANCE -> updateAvailableBalanceUI()
            NOTIFICATIONS -> updateNotificationsUI()
            else -> updateTransferUI()
        }
    }

    private fun updateAccountExchangeUI() {
        // Without a context nothing is shown and the progress indicator is not hidden.
        fragment.context?.let {
            ProgressHelper.hideProgress(fragment)
            val builder = AlertDialog.Builder(it)
            builder.setTitle(R.string.error)
            // The == true test is false for a null error, a null message or a blank one such as
            // three spaces, so all of those fall back to generic_error.
            if (error?.errorMessage?.isNotBlank() == true) {
                builder.setMessage(error.errorMessage)
            } else {
                builder.setMessage(R.string.generic_error)
            }
            builder.setCancelable(false)
            builder.setIcon(R.drawable.ic_finbond_logo_icon)
            builder.setPositiveButton(R.string.okay, DialogClickListener(25))
            builder.show()
        }
    }

    private fun updateAvailableBalanceUI() {
        fragment.context?.let {
            ProgressHelper.hideProgress(fragment)
            val builder = AlertDialog.Builder(it)
            builder.setTitle(R.string.error)
            builder.setMessage(error?.errorMessage)
            builder.setCancelable(false)
            builder.setIcon(R.drawable.ic_finbond_logo_icon)
            builder.setPositiveButton(R.string.okay, DialogClickListener(26))
            // The builder keeps the last setMessage call, so this branch decides the text shown.
            if (error?.errorMessage?.isNotBlank() == true) {
                builder.setMessage(error.errorMessage)
            } else {
                builder.setMessage(R.string.generic_error)
            }
            builder.show()
        }
    }

    private fun updateNotificationsUI() {
        fragment.context?.let {
            ProgressHelper.hideProgress(fragment)
            val builder = AlertDialog.Builder(it)
            builder.setTitle(R.string.error)
            builder.setCancelable(false)
            builder.setIcon(R.drawable.ic_finbond_logo_icon)
            builder.setPositiveButton(R.string.okay, DialogClickListener(28))
            if (error?.errorMessage?.isNotBlank() == true) {
                builder.setMessage(error.errorMessage)
            } else {
                builder.setMessage(R.string.generic_error)
            }
            builder.show()
        }
    }

    private fun updateTransferUI() {
        fragment.context?.let {
            ProgressHelper.hideProgress(fragment)
            val builder = AlertDialog.Builder(it)
            builder.setTitle(R.string.error)
            builder.setMessage(error?.errorMessage)
            builder.setCancelable(false)
            builder.setIcon(R.drawable.ic_finbond_logo_icon)
            builder.setPositiveButton(R.string.okay, DialogClickListener(29))
            if (error?.errorMessage?.isNotBlank() == true) {
                builder.setMessage(error.errorMessage)
            } else {
                builder.setMessage(R.string.generic_error)
            }
            builder.show()
        }
    }
}
