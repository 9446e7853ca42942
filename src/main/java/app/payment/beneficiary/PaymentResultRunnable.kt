/*
 * Shows the outcome of a beneficiary payment as a dialog when posted as a Runnable: kind 0 hides
 * the progress indicator and reports success, and any other kind hides it and reports a generic
 * error.
 */
package app.payment.beneficiary

import app.payment.DialogClickListener
import accountdetails.DialogDismissListener
import androidx.appcompat.app.AlertDialog
import app.coroutines.AppUtils
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_payment.PayBeneficiaryActivity

class PaymentResultRunnable(
    val activity: PayBeneficiaryActivity,
    val kind: Int
) : Runnable {

    override fun run() {
        // Only 0 means success; every other value, negative ones included, takes the error branch.
        when (kind) {
            0 -> {
                AppUtils.hideProgress(activity)
                val builder = AlertDialog.Builder(activity)
                builder.setTitle(R.string.success)
                builder.setMessage(R.string.payment_complete)
                // With cancel disabled, back presses and outside taps leave the dialog open, so
                // the OK button's listener is the only way to close it.
                builder.setCancelable(false)
                builder.setIcon(R.drawable.ic_finbond_logo_icon)
                // Success hands dismissal to DialogDismissListener with code 3 and the activity,
                // while the error branch uses DialogClickListener(0) without the activity.
                builder.setPositiveButton(R.string.okay, DialogDismissListener(3, activity))
                builder.show()
            }

            else -> {
                AppUtils.hideProgress(activity)
                val builder = AlertDialog.Builder(activity)
                builder.setTitle(R.string.error)
                builder.setMessage(R.string.generic_error)
                builder.setCancelable(false)
                builder.setIcon(R.drawable.ic_finbond_logo_icon)
                builder.setPositiveButton(R.string.okay, DialogClickListener(0))
                builder.show()
            }
        }
    }
}
