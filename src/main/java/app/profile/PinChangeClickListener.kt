/*
 * Handles the buttons of the change-PIN screen: mode 0 closes the activity, and any other mode
 * validates the two form fields and submits the change. Controls are disabled at the start. They
 * are turned back on at once on every path that sends no request. When a request is sent they stay
 * disabled until the reply is handled, and PinChangeResultRunnable turns them back on in each of
 * its modes.
 */
package app.profile

import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import androidx.appcompat.app.AlertDialog
import api.AuthApi
import app.coroutines.AppUtils
import app.payment.DialogClickListener
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_profile.ChangeMobilePinActivity
import za.co.zaldetec.finbond.models.request_and_responses.ChangeMobilePinRequest

class PinChangeClickListener(
    val activity: ChangeMobilePinActivity,
    val mode: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> activity.finish()
            else -> {
                // Disabling first blocks a second tap from sending a duplicate request while this
                // one is validated and in flight.
                activity.setControlsEnabled(false)

                val form = activity.binding.content

                (form.amountLayout as TextInputLayout).error = null
                (form.noteLayout as TextInputLayout).error = null

                // Text that is null, empty or only whitespace fails. For example, "   " is blank,
                // so the layout shows required_field and amountValid is false.
                val amountValid = if ((form.amountInput as TextInputEditText).text.isNullOrBlank() or (form.amountInput as TextInputEditText).text.isNullOrEmpty()) {
                    (form.amountLayout as TextInputLayout).error = activity.getString(R.string.required_field)
                    false
                } else true

                val noteValid = if ((form.noteInput as TextInputEditText).text.isNullOrBlank() or (form.noteInput as TextInputEditText).text.isNullOrEmpty()) {
                    (form.noteLayout as TextInputLayout).error = activity.getString(R.string.required_field)
                    false
                } else true

                // Both checks have already run, so both fields can show their errors at the same
                // time.
                if (amountValid and noteValid) {
                    if (AppUtils.isNetworkAvailable(activity)) {
                        // The request combines the stored session, device and user details with
                        // the two field texts, taken as typed.
                        val request = ChangeMobilePinRequest(
                            activity.preferencesHelper.value.sessionID,
                            activity.preferencesHelper.value.deviceIdentifier,
                            activity.preferencesHelper.value.userIDNumber,
                            activity.preferencesHelper.value.userClientNumber,
                            activity.preferencesHelper.value.userCellNumber,
                            (form.amountInput as TextInputEditText).text.toString(),
                            (form.noteInput as TextInputEditText).text.toString()
                        )

                        val service = AppUtils.retrofitProvider.getRetrofit().create(AuthApi::class.java)
                        val call = service.changeMobilePin(request)
                        call.enqueue(PinChangeCallback(activity))
                    } else {
                        // Turned back on so the user can retry once connected.
                        activity.setControlsEnabled(true)

                        val builder = AlertDialog.Builder(activity)
                        builder.setTitle(R.string.no_connectivity)
                        builder.setMessage(R.string.no_connectivity_message)
                        builder.setCancelable(false)
                        builder.setPositiveButton(R.string.okay, DialogClickListener(1))
                        builder.show()
                    }
                } else {
                    // The error messages set above stay on the layouts while the controls are
                    // turned back on for correction.
                    activity.setControlsEnabled(true)
                }
            }
        }
    }
}
