/*
 * Applies a UI result for the profile screen, and every type first hides progress. In the shown
 * callers, 0 follows an unsuccessful change-client status and only hides progress. 1 follows a
 * successful contact change and shows a success dialog. 2 follows a failed get-client call and
 * shows a generic error dialog. Any other value, such as 3, only hides progress.
 */
package app.profile

import androidx.activity.createAlertDialog
import androidx.appcompat.app.AlertDialog
import app.payment.DialogClickListener
import app.progress.ProgressHelper
import za.co.zaldetec.finbond.R

class UiUpdateRunnable(private val fragment: ProfileHolderFragment, private val type: Int) : Runnable {

    override fun run() {
        when(type) {
            0 -> {
                ProgressHelper.hideProgress(fragment)
            }
            1 -> {
                ProgressHelper.hideProgress(fragment)
                val activity = fragment.activity
                // The success dialog needs both an attached activity and a context, otherwise only
                // progress is hidden.
                if (activity != null) {
                    fragment.context?.let { context ->
                        val builder: AlertDialog.Builder =
                            createAlertDialog(
                                context, R.string.
                                success, R.string.
                                profile_change, false, R.drawable.ic_finbond_logo_icon
                            )
                        builder.setPositiveButton(R.string.
                            okay, DialogClickListener(6))
                        builder.show()
                    }
                }
            }
            2 -> {
                // Unlike type 1, there is no activity check here, and only a context is needed for
                // the dialog.
                ProgressHelper.hideProgress(fragment)
                fragment.context?.let { context ->
                    val builder: AlertDialog.Builder =
                        createAlertDialog(
                            context, R.string.
                            error_occurred, R.string.
                            generic_error, false, R.drawable.ic_finbond_logo_icon
                        )
                    builder.setPositiveButton(R.string.
                        okay, DialogClickListener(8))
                    builder.show()
                }
            }
            else -> {
                ProgressHelper.hideProgress(fragment)
            }
        }
    }
}
