/*
 * Runs on the UI thread to finish a multi-beneficiary payment request, choosing its outcome from
 * the integer type it was built with. Types 0, 1 and any other value hide the progress indicator
 * and show a non-cancelable error dialog. Type 2 reads the results already stored on the activity
 * and moves the flow forward. The callbacks in this package post type 0 on transport failure, 1 on
 * an unsuccessful HTTP response, 2 on success, and 3 from the payment callback's failure path.
 */
package app.payment.beneficiary

import app.payment.DialogClickListener
import androidx.appcompat.app.AlertDialog
import app.coroutines.AppUtils
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_payment.PayMultipleBeneficiariesActivity

class ActivityResultRunnable(private val activity: PayMultipleBeneficiariesActivity, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                AppUtils.hideProgress(activity)
                val builder = AlertDialog.Builder(activity)
                builder.setTitle(R.string.error)
                builder.setMessage(R.string.generic_error)
                builder.setCancelable(false)
                builder.setIcon(R.drawable.ic_finbond_logo_icon)
                builder.setPositiveButton(R.string.okay, DialogClickListener(5))
                builder.show()
            }

            // Unlike types 0 and 3, this dialog sets only a title and no message.
            1 -> {
                AppUtils.hideProgress(activity)
                val builder = AlertDialog.Builder(activity)
                builder.setTitle(R.string.error)
                builder.setCancelable(false)
                builder.setIcon(R.drawable.ic_finbond_logo_icon)
                builder.setPositiveButton(R.string.okay, DialogClickListener(4))
                builder.show()
            }

            2 -> {
                // Any result whose error type is "W" keeps the flow on its current step. A null
                // list, or a list with no such error, advances to step 5. The results are shown in
                // either case.
                var hasWarning = false
                if (activity.paymentResults != null) {
                    for (model in activity.paymentResults!!) {
                        if (model.error != null) {
                            if (model.error!!.errorType == "W") {
                                hasWarning = true
                                break
                            }
                        }
                    }
                }
                if (!hasWarning) {
                    activity.goToStep(5)
                }
                activity.showPaymentResults()
            }

            else -> {
                AppUtils.hideProgress(activity)
                val builder = AlertDialog.Builder(activity)
                builder.setTitle(R.string.error)
                builder.setMessage(R.string.generic_error)
                builder.setCancelable(false)
                builder.setIcon(R.drawable.ic_finbond_logo_icon)
                builder.setPositiveButton(R.string.okay, DialogClickListener(6))
                builder.show()
            }
        }
    }
}
