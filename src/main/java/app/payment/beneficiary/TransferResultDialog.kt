/*
 * Shows the final dialog of an own-account transfer, run on the UI thread by
 * OwnAccountTransferCallback. Kind 0 reports success with payments_complete and a
 * DialogDismissListener button, and any other value shows the generic error with a
 * DialogClickListener button. Progress is hidden first and the dialog cannot be cancelled, so it
 * stays until OK is pressed.
 */
package app.payment.beneficiary

import app.payment.DialogClickListener
import accountdetails.DialogDismissListener
import androidx.appcompat.app.AlertDialog
import app.coroutines.AppUtils
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_payment.OwnAccountTransfer

class TransferResultDialog(private val transfer: OwnAccountTransfer, private val kind: Int) :
    Runnable {
    override fun run() {
        // Here 0 is success, the reverse of PaymentResultDialog.
        when (kind) {
            0 -> {
                AppUtils.hideProgress(transfer)
                val builder = AlertDialog.Builder(transfer).apply {
                    setTitle(R.string.success)
                    setMessage(R.string.payments_complete)
                    setCancelable(false)
                    setIcon(R.drawable.ic_finbond_logo_icon)
                    setPositiveButton(R.string.okay, DialogDismissListener(2, transfer))
                }
                builder.show()
            }
            else -> {
                AppUtils.hideProgress(transfer)
                val builder = AlertDialog.Builder(transfer).apply {
                    setTitle(R.string.error)
                    setMessage(R.string.generic_error)
                    setCancelable(false)
                    setIcon(R.drawable.ic_finbond_logo_icon)
                    setPositiveButton(R.string.okay, DialogClickListener(29))
                }
                builder.show()
            }
        }
    }
}
