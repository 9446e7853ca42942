/*
 * Shows the outcome of the name change once the request finishes, clearing the dashboard's loading
 * flag first. Scenario 0 shows a success dialog, and any other value shows a generic error. Both
 * dialogs come from createAlertDialog with a title, a message and the same icon.
 */
package accountdetails

import androidx.activity.createAlertDialog

import app.payment.DialogClickListener
import za.co.zaldetec.finbond.R

class ResultDialogRunnable(val fragment: AccountDetailsFragment, val scenario: Int) : Runnable {
override fun run() {
when (scenario) {
0 -> {
val context1 = fragment.context
// A detached fragment has no context, so nothing is shown and the loading flag stays set.
if (context1 != null) {
(fragment.parentFragment as? AccountDataOwner)?.let { (it as DashboardFragment).isLoading = false }
val alertDialog = createAlertDialog(
context1,
R.string.success,
R.string.name_changed_successfully,
false,
R.drawable.ic_finbond_logo_icon
)
// OK goes to DialogDismissListener scenario 0, which reloads the dashboard's account list before
// dismissing.
alertDialog.setPositiveButton(R.string.okay, DialogDismissListener(0, fragment))
alertDialog.show()
}
}

else -> {
val context1 = fragment.context
if (context1 != null) {
(fragment.parentFragment as? AccountDataOwner)?.let { (it as DashboardFragment).isLoading = false }
val alertDialog = createAlertDialog(
context1,
R.string.error,
R.string.generic_error,
false,
R.drawable.ic_finbond_logo_icon
)
alertDialog.setPositiveButton(R.string.okay, DialogClickListener(4))
alertDialog.show()
}
}
}
}
}
