/*
 * Runs on the UI thread to report a failed limit change. It first hides the activity's progress
 * indicator through the fragment's listener. It then shows a dialog with an error title, the app
 * icon and an OK button. The message comes from the error model, falling back to generic_error.
 * With no fragment context nothing happens; with no listener the dialog still shows but progress
 * stays visible.
 */
package app.limits

import app.payment.DialogClickListener
import androidx.appcompat.app.AlertDialog
import app.coroutines.AppUtils
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_limits.LimitsActivity
import za.co.zaldetec.finbond.models.ErrorModel

/**
 * Shows an error dialog on the fragment's context. Mode 0 and other modes differ only in the
 * argument passed to DialogClickListener for the OK button.
 */
class ErrorDialogRunnable(
    val fragment: DailyLimitsFragment,
    val errorModel: ErrorModel?,
    val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                // A null context means the fragment is detached; the progress indicator is then
                // not hidden either.
                fragment.context?.let { ctx ->
                    fragment.listener?.let {
                        // This cast throws if the listener is some other LimitActivityInterface
                        // implementation.
                        AppUtils.hideProgress(it as LimitsActivity)
                    }
                    AlertDialog.Builder(ctx).apply {
                        setTitle(R.string.error)
                        // Because the dialog cannot be cancelled, only the OK button closes it.
                        setCancelable(false)
                        setIcon(R.drawable.ic_finbond_logo_icon)
                        setPositiveButton(
                            R.string.okay,
                            DialogClickListener(14)
                        )
                        // A null model, a null message or a blank message such as "  " all lead to
                        // generic_error.
                        errorModel?.let {
                            if (!it.errorMessage.isNullOrBlank()) {
                                setMessage(it.errorMessage)
                            } else {
                                setMessage(R.string.generic_error)
                            }
                        } ?: run {
                            setMessage(R.string.generic_error)
                        }
                    }.show()
                }
            }

            else -> {
                fragment.context?.let { ctx ->
                    fragment.listener?.let {
                        AppUtils.hideProgress(it as LimitsActivity)
                    }
                    AlertDialog.Builder(ctx).apply {
                        setTitle(R.string.error)
                        setMessage(errorModel?.errorMessage)
                        setCancelable(false)
                        setIcon(R.drawable.ic_finbond_logo_icon)
                        setPositiveButton(
                            R.string.okay,
                            DialogClickListener(12)
                        )

                        // This setMessage replaces the one above, so a blank or missing message
                        // ends as generic_error, as in mode 0.
                        errorModel?.let {
                            if (!it.errorMessage.isNullOrBlank()) {
                                setMessage(errorModel.errorMessage)
                            } else {
                                setMessage(R.string.generic_error)
                            }
                        } ?: run {
                            setMessage(R.string.generic_error)
                        }
                        // Calling show() inside apply invokes it on the same builder, with the
                        // same effect as the chained show() in mode 0.
                        show()
                    }
                }
            }
        }
    }
}
