/*
 * Shows the outcome dialog of a PIN change, and turns the screen's controls back on first in every
 * mode. Mode 0 is success, mode 1 an HTTP error status, and any other mode a generic error;
 * PinChangeCallback passes 2 for a transport failure. Modes 0 and 1 use a positive button with
 * PinChangeDialogListener, which closes the activity. The last mode uses a neutral button with
 * DialogClickListener(2) instead.
 */
package app.profile

import androidx.appcompat.app.AlertDialog
import app.payment.DialogClickListener
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_profile.ChangeMobilePinActivity

class PinChangeResultRunnable(val activity: ChangeMobilePinActivity, val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                activity.setControlsEnabled(true)

                val builder = AlertDialog.Builder(activity)
                builder.setTitle(R.string.success)
                builder.setMessage(R.string.pin_changed_success)
                // Because the dialog cannot be cancelled, its button is the only way to dismiss
                // it, so its listener always runs.
                builder.setCancelable(false)
                builder.setIcon(R.drawable.ic_finbond_logo_icon)
                builder.setPositiveButton(R.string.okay, PinChangeDialogListener(activity, 1))
                builder.show()
            }
            1 -> {
                activity.setControlsEnabled(true)

                val builder = AlertDialog.Builder(activity)
                builder.setTitle(R.string.error_occurred)
                builder.setMessage(R.string.generic_error)
                builder.setCancelable(false)
                builder.setIcon(R.drawable.ic_finbond_logo_icon)
                builder.setPositiveButton(R.string.okay, PinChangeDialogListener(activity, 0))
                builder.show()
            }
            else -> {
                activity.setControlsEnabled(true)

                val builder = AlertDialog.Builder(activity)
                builder.setTitle(R.string.error_occurred)
                builder.setMessage(R.string.generic_error)
                builder.setCancelable(false)
                builder.setIcon(R.drawable.ic_finbond_logo_icon)
                // This mode does not use PinChangeDialogListener, so pressing the button does not
                // finish the activity through that listener.
                builder.setNeutralButton(R.string.okay, DialogClickListener(2))
                builder.show()
            }
        }
    }
}
