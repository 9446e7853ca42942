/*
 * Shows an error dialog for a failed own-account transfer, run on the UI thread by
 * OwnAccountTransferCallback. Kind 0 is used for non-2xx responses and any other value for 2xx
 * responses carrying an error; the two branches differ only in the DialogClickListener code on the
 * OK button. Each branch hides progress, blocks cancelling and shows the server's errorMessage, or
 * generic_error when the model is null or the message is null, empty or whitespace.
 */
package app.payment.beneficiary

import app.payment.DialogClickListener
import androidx.appcompat.app.AlertDialog
import app.coroutines.AppUtils
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_payment.OwnAccountTransfer
import za.co.zaldetec.finbond.models.ErrorModel

class TransferErrorDialog(
    private val transfer: OwnAccountTransfer,
    private val error: ErrorModel?,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                AppUtils.hideProgress(transfer)
                val builder = AlertDialog.Builder(transfer).apply {
                    setTitle(R.string.error)
                    setCancelable(false)
                    setIcon(R.drawable.ic_finbond_logo_icon)
                    setPositiveButton(R.string.okay, DialogClickListener(27))
                }
                if (error == null || error.errorMessage.isNullOrBlank()) {
                    builder.setMessage(R.string.generic_error)
                } else {
                    builder.setMessage(error.errorMessage)
                }
                builder.show()
            }
            else -> {
                AppUtils.hideProgress(transfer)
                val builder = AlertDialog.Builder(transfer).apply {
                    setTitle(R.string.error)
                    // The setMessage call below replaces this message, so a blank errorMessage
                    // still ends up as generic_error.
                    setMessage(error?.errorMessage)
                    setCancelable(false)
                    setIcon(R.drawable.ic_finbond_logo_icon)
                    setPositiveButton(R.string.okay, DialogClickListener(28))
                }
                if (error == null || error.errorMessage.isNullOrBlank()) {
                    builder.setMessage(R.string.generic_error)
                } else {
                    builder.setMessage(error.errorMessage)
                }
                builder.show()
            }
        }
    }
}
