/*
 * Shows the error outcome of a single beneficiary payment on the UI thread, after hiding the
 * progress indicator. An error of type "W" gets a two-button dialog whose positive button passes
 * the request model and callback to DialogButtonListener. Every other case, including a null
 * error, gets a single-button dialog.
 */
package app.payment.beneficiary

import app.payment.DialogClickListener
import androidx.appcompat.app.AlertDialog
import app.coroutines.AppUtils
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_payment.PayMultipleBeneficiariesActivity
import za.co.zaldetec.finbond.models.ErrorModel
import za.co.zaldetec.finbond.models.request_and_responses.AddClientBeneficiaryPaymentRequestModel
import accountdetails.DialogButtonListener

class ErrorDialogRunnable(private val activity: PayMultipleBeneficiariesActivity, private val error: ErrorModel?, private val model: AddClientBeneficiaryPaymentRequestModel, private val callback: Function1<Any?, Unit>?) :
    Runnable {
    override fun run() {
        AppUtils.hideProgress(activity)
        if (error?.errorType == "W") {
            // Set before the dialog appears, so the model handed to the positive button already
            // carries the flag. The flag stays set if the user cancels.
            model.isAcknowledgeDuplicate = true
            val builder = AlertDialog.Builder(activity)
            builder.setTitle(R.string.error)
            builder.setMessage(R.string.duplicate_message)
            builder.setCancelable(false)
            builder.setIcon(R.drawable.ic_finbond_logo_icon)
            builder.setPositiveButton(R.string.acknowledge_process,
                DialogButtonListener(activity, model, callback, 1))
            builder.setNegativeButton(R.string.cancel, DialogClickListener(7))
            builder.show()
        } else {
            val builder = AlertDialog.Builder(activity)
            builder.setTitle(R.string.error)
            builder.setCancelable(false)
            builder.setIcon(R.drawable.ic_finbond_logo_icon)
            builder.setPositiveButton(R.string.okay, DialogClickListener(8))
            // A null error or a blank message falls back to the generic error text.
            if (error != null && !error.errorMessage.isNullOrBlank()) {
                builder.setMessage(error.errorMessage)
            } else {
                builder.setMessage(R.string.generic_error)
            }
            builder.show()
        }
    }
}
