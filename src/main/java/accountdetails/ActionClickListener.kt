/*
 * Dispatches a view click to one of five actions chosen by the integer scenario, and casts the
 * untyped context to the host that action expects. Scenario 0 opens a name-edit dialog whose save
 * goes through DialogButtonListener. Scenario 1 purges a stored preference and ends the process.
 * Scenario 2 opens a date picker set to today, 3 shows or hides a layout to match a switch, and
 * any other value opens a web page through a chooser. If a scenario is paired with the wrong host
 * type, the cast throws ClassCastException on click.
 */
package accountdetails

import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.branch.ui.PaymentNoticeFragment
import app.splash.LoginFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.Calendar
import kotlin.system.exitProcess
import app.payment.DialogClickListener
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_notifications.NotificationHistoryActivity

class ActionClickListener(val scenario: Int, val context: Any) : View.OnClickListener {
override fun onClick(view: View?) {
when (scenario) {
0 -> {
val fragment = context as AccountDetailsFragment
val dialogView = fragment.layoutInflater.inflate(R.layout.dialog_layout_edit_text, null)
val inputLayout = dialogView.findViewById<TextInputLayout>(R.id.textInputLayout)
if (inputLayout != null) {
inputLayout.hint = fragment.context?.resources?.getString(R.string.name)
}
val editText = dialogView.findViewById<TextInputEditText>(R.id.editText)
if (editText != null) {
// Prefills the dialog with the name currently shown in the fragment's form.
editText.setText(fragment.binding!!.nameEditText.text)
}
// A detached fragment has no context, so no dialog is built.
val context1 = fragment.context
if (context1 != null) {
val alertDialog = AlertDialog.Builder(context1)
alertDialog.setCancelable(true)
alertDialog.setView(dialogView)
alertDialog.setPositiveButton(R.string.save, DialogButtonListener(editText, inputLayout, fragment, 0))
alertDialog.setNegativeButton(R.string.cancel, DialogClickListener(0))
val shown = alertDialog.show()
// Save goes through DialogButtonListener without closing the dialog first, so a blank name's field error shows.
shown.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { DialogButtonListener(editText, inputLayout, fragment, 0).onClick(shown, AlertDialog.BUTTON_POSITIVE) }
}
}

1 -> {
val fragment = context as MenuFragment
fragment.preferencesHelper?.purgeValue("zzzy")
// The purge runs before exitProcess(0), so the value is removed before the process halts.
exitProcess(0)
}

2 -> {
val activity = context as NotificationHistoryActivity
val calendar = Calendar.getInstance()
val year = calendar.get(Calendar.YEAR)
val month = calendar.get(Calendar.MONTH)
// Calendar.MONTH is zero-based, which is also what DatePickerDialog takes, so the value passes
// through unchanged.
val day = calendar.get(Calendar.DATE)
val alertDialog = DatePickerDialog(
activity,
DatePickerListener(activity),
year,
month,
day
)
alertDialog.show()
}

3 -> {
val fragment = context as PaymentNoticeFragment
// The switch is read at click time: checked shows the section, and unchecked sets it to GONE so it
// takes no space.
if (fragment.binding!!.theirNoticeSwitch.isChecked) {
fragment.binding!!.layoutNotificationType.visibility = View.VISIBLE
} else if (!fragment.binding!!.theirNoticeSwitch.isChecked) {
fragment.binding!!.layoutNotificationType.visibility = View.GONE
}
}

else -> {
val fragment = context as LoginFragment
fragment.startActivity(Intent.createChooser(
Intent(
Intent.ACTION_VIEW,
Uri.parse("https://www.company.example/page13.html")
), fragment.resources.getText(R.string.browser_select)
))
}
}
}
}
