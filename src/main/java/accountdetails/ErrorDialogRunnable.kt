/*
 * Shows a non-cancelable error dialog for a failed account-name change, after clearing the
 * dashboard's loading flag. The message is the server's error text when it is present and not
 * blank, and otherwise a generic string. Callers run it on the UI thread.
 */
package accountdetails

import androidx.appcompat.app.AlertDialog
import app.payment.DialogClickListener
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.models.ErrorModel

class ErrorDialogRunnable(
val fragment: AccountDetailsFragment,
val errorModel: ErrorModel?,
val scenario: Int
) : Runnable {
/**
 * Scenarios 0 and 1 differ only in the DialogClickListener id they attach (2 or 3).
 */
override fun run() {
when (scenario) {
0 -> {
// A detached fragment has no context, so neither is the dialog shown nor the loading flag cleared.
val context1 = fragment.context
if (context1 != null) {
(fragment.parentFragment as? AccountDataOwner)?.let { (it as DashboardFragment).isLoading = false }
val alertDialog = AlertDialog.Builder(context1)
alertDialog.setTitle(R.string.error)
// With cancel off, back presses and outside taps are ignored, so the OK button is the only way to
// close it.
alertDialog.setCancelable(false)
alertDialog.setIcon(R.drawable.ic_finbond_logo_icon)
alertDialog.setPositiveButton(R.string.okay, DialogClickListener(2))
if (errorModel != null) {
val errorMessage = errorModel.errorMessage
// Example: an errorMessage of three spaces counts as blank, so the generic text is shown.
if (errorMessage == null || errorMessage.isBlank()) {
alertDialog.setMessage(R.string.generic_error)
} else {
alertDialog.setMessage(errorModel.errorMessage)
}
} else {
alertDialog.setMessage(R.string.generic_error)
}
alertDialog.show()
}
}

else -> {
val context1 = fragment.context
if (context1 != null) {
(fragment.parentFragment as? AccountDataOwner)?.let { (it as DashboardFragment).isLoading = false }
val alertDialog = AlertDialog.Builder(context1)
alertDialog.setTitle(R.string.error)
// The branch below sets the message again and replaces this one, so the text is chosen the same
// way as in scenario 0.
alertDialog.setMessage(errorModel?.errorMessage)
alertDialog.setCancelable(false)
alertDialog.setIcon(R.drawable.ic_finbond_logo_icon)
alertDialog.setPositiveButton(R.string.okay, DialogClickListener(3))
if (errorModel != null) {
val errorMessage = errorModel.errorMessage
if (errorMessage == null || errorMessage.isBlank()) {
alertDialog.setMessage(R.string.generic_error)
} else {
alertDialog.setMessage(errorModel.errorMessage)
}
} else {
alertDialog.setMessage(R.string.generic_error)
}
alertDialog.show()
}
}
}
}
}
