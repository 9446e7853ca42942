/*
 * Shows the error of a failed PIN change on the UI thread, in a dialog that only its OK button
 * closes. The activity's controls are turned back on first, so the user can retry.
 */
package app.profile

import androidx.appcompat.app.AlertDialog
import app.payment.DialogClickListener
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_profile.ChangeMobilePinActivity
import za.co.zaldetec.finbond.models.ErrorModel

/**
 * Posted by PinChangeCallback when the reply carries an Error: re-enables the controls and shows the
 * server's message (the generic error when it has none). OK keeps the activity open for another try.
 */
class PinChangeErrorRunnable(val activity: ChangeMobilePinActivity, val error: ErrorModel?) : Runnable {

    override fun run() {
        activity.setControlsEnabled(true)

        val builder = AlertDialog.Builder(activity)
        builder.setTitle(R.string.error_occurred)
        // The safe call with isNullOrBlank treats a null error, a null message and a message of
        // only whitespace the same way, and all three fall back to the generic text.
        if (error?.errorMessage.isNullOrBlank()) {
            builder.setMessage(R.string.generic_error)
        } else {
            builder.setMessage(error?.errorMessage)
        }
        builder.setCancelable(false)
        builder.setIcon(R.drawable.ic_finbond_logo_icon)
        builder.setPositiveButton(R.string.okay, DialogClickListener(3))
        builder.show()
    }
}
