/*
 * The OK handler shared by the app's message dialogs.
 */
package app.payment

import android.content.DialogInterface

/**
 * The OK button of the app's message dialogs; code tells the dialogs apart and the button
 * closes the dialog.
 */
class DialogClickListener(val code: Int) : DialogInterface.OnClickListener {
    /**
     * Whatever the button or code, the click only dismisses; a null dialog is skipped.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
