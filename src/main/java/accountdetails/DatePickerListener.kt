/*
 * Writes the day picked in the notification history's date dialog into its date-from field,
 * formatted by AppUtils.
 */
package accountdetails

import android.app.DatePickerDialog
import android.widget.DatePicker
import app.coroutines.AppUtils
import dates.DateValue
import za.co.zaldetec.finbond.feature_notifications.NotificationHistoryActivity
import java.util.Calendar

/** The notification history's date picker: the picked day goes into its date-from field. */
class DatePickerListener(private val activity: NotificationHistoryActivity) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        // month arrives zero-based, as Calendar expects, so March is 2. The time of day stays that
        // of the moment the date is set.
        calendar.set(year, month, dayOfMonth)
        activity.binding.content.dateFromEditText.setText(AppUtils.formatDate(DateValue(calendar.time)))
    }
}
