package app.profile

import android.content.DialogInterface
import za.co.zaldetec.finbond.feature_profile.ChangeMobilePinActivity

/**
 * Finishes the change-PIN activity when a dialog button is pressed, in mode 0 and in every other
 * mode alike.
 */
class PinChangeDialogListener(val activity: ChangeMobilePinActivity, val mode: Int) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (mode) {
            0 -> activity.finish()
            else -> activity.finish()
        }

    }

}
