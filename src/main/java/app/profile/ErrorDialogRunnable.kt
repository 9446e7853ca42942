/*
 * Hides progress, then shows a non-cancelable error dialog on the profile screen with the server's
 * error message or a generic one. The type only picks the DialogClickListener argument.
 * ChangeClientCallback posts 0, which uses 5. Any other value, such as the 1 posted by
 * ProfileResponseCallback, uses 7. Nothing is shown when the fragment has no context.
 */
package app.profile

import androidx.appcompat.app.AlertDialog
import app.payment.DialogClickListener
import app.progress.ProgressHelper
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.models.ErrorModel

class ErrorDialogRunnable(private val fragment: ProfileHolderFragment, private val error: ErrorModel?,
                          private val type: Int) : Runnable {

    override fun run() {
        when(type) {
            0 -> {
                ProgressHelper.hideProgress(fragment)
                fragment.context?.let { context ->
                    val builder: AlertDialog.Builder = AlertDialog.Builder(context)
                    builder.setTitle(R.string.error_occurred)
                    builder.setMessage(error?.errorMessage)
                    builder.setCancelable(false)
                    builder.setIcon(R.drawable.ic_finbond_logo_icon)
                    builder.setPositiveButton(R.string.okay, DialogClickListener(5))
                    // This setMessage replaces the earlier one. A null, empty or whitespace-only
                    // message such as "  " falls back to generic_error.
                    if(error?.errorMessage.isNullOrBlank()) {
                        builder.setMessage(R.string.generic_error)
                    } else {
                        builder.setMessage(error?.errorMessage)
                    }
                    builder.show()
                }
            }
            else -> {
                ProgressHelper.hideProgress(fragment)
                fragment.context?.let { context ->
                    val builder: AlertDialog.Builder = AlertDialog.Builder(context)
                    builder.setTitle(R.string.error_occurred)
                    builder.setMessage(error?.errorMessage)
                    // The dialog cannot be dismissed with the back key, so the okay button closes
                    // it.
                    builder.setCancelable(false)
                    builder.setIcon(R.drawable.ic_finbond_logo_icon)
                    builder.setPositiveButton(R.string.okay, DialogClickListener(7))
                    if(error?.errorMessage.isNullOrBlank()) {
                        builder.setMessage(R.string.generic_error)
                    } else {
                        builder.setMessage(error?.errorMessage)
                    }
                    builder.show()
                }
            }
        }
    }
}
