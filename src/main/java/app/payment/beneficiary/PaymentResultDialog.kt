/*
 * Shows the final outcome dialog of a once-off payment, run on the UI thread by
 * OnceOffPaymentCallback. Kind 0 shows the generic error with a DialogClickListener button, and
 * any other value shows payment_complete with a DialogDismissListener button. Both branches hide
 * the progress indicator first and are not cancelable, so the OK button is the only way to close
 * them.
 */
package app.payment.beneficiary

import app.payment.DialogClickListener
import accountdetails.DialogDismissListener
import androidx.appcompat.app.AlertDialog
import app.coroutines.AppUtils
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_payment.OnceOffPaymentActivity

class PaymentResultDialog(private val activity: OnceOffPaymentActivity, private val kind: Int) :
    Runnable {
    override fun run() {
        // Unlike in TransferResultDialog, 0 here is the failure case.
        when (kind) {
            0 -> {
                AppUtils.hideProgress(activity)
                val builder = AlertDialog.Builder(activity).apply {
                    setTitle(R.string.error)
                    setMessage(R.string.generic_error)
                    setCancelable(false)
                    setIcon(R.drawable.ic_finbond_logo_icon)
                    setPositiveButton(R.string.okay, DialogClickListener(25))
                }
                builder.show()
            }
            else -> {
                AppUtils.hideProgress(activity)
                val builder = AlertDialog.Builder(activity).apply {
                    setTitle(R.string.success)
                    setMessage(R.string.payment_complete)
                    setCancelable(false)
                    setIcon(R.drawable.ic_finbond_logo_icon)
                    setPositiveButton(R.string.okay, DialogDismissListener(1, activity))
                }
                builder.show()
            }
        }
    }
}
