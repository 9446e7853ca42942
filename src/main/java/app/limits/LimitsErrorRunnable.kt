/*
 * Shown when listing the limits fails. The progress is hidden first, then a non-cancellable dialog
 * appears whose OK button only closes it.
 */
package app.limits

import androidx.appcompat.app.AlertDialog
import app.coroutines.AppUtils
import app.payment.DialogClickListener
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_limits.LimitsActivity
import za.co.zaldetec.finbond.models.ErrorModel

/**
 * The bank refused to list the limits: its message in an error dialog, or the generic error
 * when it gave none.
 */
class LimitsErrorRunnable(val activity: LimitsActivity, val errorModel: ErrorModel?) : Runnable {
    override fun run() {
        AppUtils.hideProgress(activity)
        AlertDialog.Builder(activity).apply {
            setTitle(R.string.error)
            // Null, empty or whitespace-only messages fall back to the generic error; for example,
            // a message of a single space shows the generic text.
            if (!errorModel?.errorMessage.isNullOrBlank()) setMessage(errorModel?.errorMessage)
            else setMessage(R.string.generic_error)
            setCancelable(false)
            setIcon(R.drawable.ic_finbond_logo_icon)
            setPositiveButton(R.string.okay, DialogClickListener(4))
        }.show()
    }
}
