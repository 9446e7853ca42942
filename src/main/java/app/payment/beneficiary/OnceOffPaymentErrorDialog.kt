/*
 * Chooses between the duplicate warning and a plain error dialog for a refused once-off payment.
 * The warning path marks the request acknowledged and hands it to DuplicatePaymentRunnable with
 * kind 0. The plain path hides the progress itself and shows a non-cancellable dialog whose OK
 * only closes it.
 */
package app.payment.beneficiary

import app.payment.DialogClickListener
import androidx.appcompat.app.AlertDialog
import app.coroutines.AppUtils
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_payment.OnceOffPaymentActivity
import za.co.zaldetec.finbond.models.ErrorModel
import za.co.zaldetec.finbond.models.request_and_responses.AddOnceOffPaymentRequestModel

/**
 * Posted by OnceOffPaymentCallback when the once-off payment is refused. With the request (a non-2xx
 * reply), a duplicate warning (ErrorType "W") asks the user to acknowledge it and resends the
 * payment acknowledged; any other error shows its message, or the generic text.
 */
class OnceOffPaymentErrorDialog(
    private val activity: OnceOffPaymentActivity,
    private val error: ErrorModel?,
    private val request: AddOnceOffPaymentRequestModel?
) : Runnable {
    override fun run() {
        // Both checks are needed: a "W" error without a request shows the plain error, since there
        // is nothing to resend.
        if (request != null && error?.errorType == "W") {
            request.isAcknowledgeDuplicate = true
            // DuplicatePaymentRunnable hides the progress itself, and this method stops after it.
            return DuplicatePaymentRunnable(activity, request, 0).run()
        }
        AppUtils.hideProgress(activity)
        val builder = AlertDialog.Builder(activity).apply {
            setTitle(R.string.error)
            setCancelable(false)
            setIcon(R.drawable.ic_finbond_logo_icon)
            setPositiveButton(R.string.okay, DialogClickListener(26))
        }
        // Null, empty or blank text falls back to the generic message.
        if (error == null || error.errorMessage.isNullOrBlank()) {
            builder.setMessage(R.string.generic_error)
        } else {
            builder.setMessage(error.errorMessage)
        }
        builder.show()
    }
}
