/*
 * Runnable that hides the splash loading spinner and shows a non-cancelable error dialog with a
 * single OK button, using the action value to pick the DialogClickListener code. For action 0, the
 * error's message is shown as it is, even when it is null. For any other action, the generic error
 * text is used when the error or its message is missing or blank.
 */
package app.fragments.pager

import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import app.payment.DialogClickListener
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_splash.InitialSplashActivity
import za.co.zaldetec.finbond.models.ErrorModel

class InitialSplashErrorDialogTask(
    val activity: InitialSplashActivity,
    val error: ErrorModel?,
    val action: Int
) : Runnable {
    override fun run() {
        // Action 0 gives listener code 11 and every other value gives 12; the two branches differ
        // only in that code and in the message fallback.
        when (action) {
            0 -> {
                activity.binding.loadingLayout.progressBar.visibility = ProgressBar.GONE
                val alertDialog = AlertDialog.Builder(activity)
                alertDialog.setTitle(R.string.error)
                alertDialog.setMessage(error?.errorMessage)
                // Because the dialog can't be cancelled, it can only be closed through the OK
                // button and its listener.
                alertDialog.setCancelable(false)
                alertDialog.setIcon(R.drawable.ic_finbond_logo_icon)
                alertDialog.setPositiveButton(R.string.okay, DialogClickListener(11))
                alertDialog.show()
            }
            else -> {
                activity.binding.loadingLayout.progressBar.visibility = ProgressBar.GONE
                val alertDialog = AlertDialog.Builder(activity)
                alertDialog.setTitle(R.string.error)
                alertDialog.setCancelable(false)
                alertDialog.setIcon(R.drawable.ic_finbond_logo_icon)
                alertDialog.setPositiveButton(R.string.okay, DialogClickListener(12))
                // Falls back to the generic message when the error has none
                if (error == null || error.errorMessage.isNullOrBlank()) {
                    alertDialog.setMessage(R.string.generic_error)
                } else {
                    alertDialog.setMessage(error.errorMessage)
                }
                alertDialog.show()
            }
        }
    }
}
