/*
 * Shows a dialog for a failed load of an account or of the account list, after hiding the matching
 * progress. The mode chooses which progress is hidden, the dialog's context, the code passed to
 * DialogClickListener and whether a message is set on the builder first. The message finally shown
 * is the error's own text or generic_error.
 */
package accountdetails

import androidx.appcompat.app.AlertDialog
import app.payment.DialogClickListener
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.models.ErrorModel

/**
 * Modes 0 and 1 hide the tab progress. Mode 2 and any other value hide the recycler progress, and
 * every value above 2 takes the mode 3 branch.
 */
class DashboardErrorRunnable(
    private val fragment: DashboardFragment,
    private val error: ErrorModel?,
    private val mode: Int
) : Runnable { //mode 0 = account data error in body, mode 1 = account data response unsuccessful, mode 2 = ResponseCallback error in body, mode 3 = ResponseCallback response unsuccessful

    override fun run() {
        // Only one branch runs. Each branch hides its progress before the context check, so a
        // detached fragment still loses the progress.
        when (mode) {
            0 -> {
                fragment.hideTabProgress()
                fragment.context?.let {
                    // setCancelable(false) leaves the Okay button as the only way to close the
                    // dialog.
                    val alert = AlertDialog.Builder(it)
                        .setTitle(R.string.error)
                        .setMessage(error?.errorMessage)
                        .setCancelable(false)
                        .setIcon(R.drawable.ic_finbond_logo_icon)
                    // Each mode gives DialogClickListener its own code: 8 here, then 6, 11 and 9
                    // in the later branches.
                    alert.setPositiveButton(R.string.okay, DialogClickListener(8))
                    // This replaces the message set on the builder. A null error, or a null or
                    // blank errorMessage such as "  ", shows generic_error.
                    error?.let {
                        // Example: errorMessage "Account not found" is shown as is, while a null
                        // message gives generic_error.
                        if (it.errorMessage.isNullOrBlank())
                            alert.setMessage(R.string.generic_error)
                        else
                            alert.setMessage(error.errorMessage)
                    } ?: alert.setMessage(R.string.generic_error)
                    alert.show()
                }
            }
            1 -> {
                fragment.hideTabProgress()
                // With no context the tab progress is still hidden, but no dialog appears.
                fragment.context?.let {
                    // Unlike mode 0, no message is set on the builder. The block below always sets
                    // one.
                    val alert = AlertDialog.Builder(it)
                        .setTitle(R.string.error)
                        .setCancelable(false)
                        .setIcon(R.drawable.ic_finbond_logo_icon)
                    alert.setPositiveButton(R.string.okay, DialogClickListener(6))
                    // setMessage returns the builder, which is never null, so the elvis branch
                    // runs only when error itself is null.
                    error?.let {
                        if (it.errorMessage.isNullOrBlank())
                            alert.setMessage(R.string.generic_error)
                        else
                            alert.setMessage(error.errorMessage)
                    } ?: alert.setMessage(R.string.generic_error)
                    alert.show()
                }
            }
            2 -> {
                fragment.hideRecyclerProgress()
                // This branch takes the activity as the dialog context, while the others take
                // context. If it is null, no dialog appears and only the progress is hidden.
                fragment.activity?.let {
                    val alert = AlertDialog.Builder(it)
                        .setTitle(R.string.error)
                        .setMessage(error?.errorMessage)
                        .setCancelable(false)
                        .setIcon(R.drawable.ic_finbond_logo_icon)
                    alert.setPositiveButton(R.string.okay, DialogClickListener(11))
                    // The lambda ignores its argument and reads error directly, which let has
                    // already shown to be non-null.
                    error?.let { _ ->
                        if (error.errorMessage.isNullOrBlank())
                            alert.setMessage(R.string.generic_error)
                        else
                            alert.setMessage(error.errorMessage)
                    } ?: alert.setMessage(R.string.generic_error)
                    alert.show()
                }
            }
            else -> {
                // Reached by mode 3 and also by any negative or unknown mode, such as 7 or -1.
                fragment.hideRecyclerProgress()
                fragment.context?.let {
                    val alert = AlertDialog.Builder(it)
                        .setTitle(R.string.error)
                        .setCancelable(false)
                        .setIcon(R.drawable.ic_finbond_logo_icon)
                    // As in mode 1, the builder starts with no message, and the block below
                    // supplies it.
                    alert.setPositiveButton(R.string.okay, DialogClickListener(9))
                    error?.let {
                        if (it.errorMessage.isNullOrBlank())
                            alert.setMessage(R.string.generic_error)
                        else
                            alert.setMessage(error.errorMessage)
                    } ?: alert.setMessage(R.string.generic_error)
                    alert.show()
                }
            }
        }
    }
}
