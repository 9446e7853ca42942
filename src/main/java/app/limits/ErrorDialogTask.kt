/*
 * Shows a non-cancelable error dialog for a failed limit change, after hiding the progress
 * indicator on the host LimitsActivity. Mode 0 and every other mode build the same dialog, and
 * they differ only in the DialogClickListener code: 21 for mode 0 and 20 otherwise. The message is
 * the error model's text when it is non-blank, and the generic error string otherwise. Nothing is
 * shown when the fragment has no context.
 */
package app.limits

import app.payment.DialogClickListener
import androidx.appcompat.app.AlertDialog
import app.coroutines.AppUtils
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_limits.LimitsActivity
import za.co.zaldetec.finbond.models.ErrorModel

internal class ErrorDialogTask(
    private val fragment: TransactionLimitFragment,
    private val errorModel: ErrorModel?,
    private val mode: Int
) : Runnable {
    override fun run() {
        when(mode) {
            0 ->  {
                fragment.context?.let {
                    (fragment.listener as LimitsActivity?)?.let { activity -> AppUtils.hideProgress(activity)}
                    val builder = AlertDialog.Builder(it)
                    builder.setTitle(R.string.error)
                    builder.setCancelable(false)
                    builder.setIcon(R.drawable.ic_finbond_logo_icon)
                    builder.setPositiveButton(R.string.okay, DialogClickListener(21))
                    errorModel?.let {
                        if(!it.errorMessage.isNullOrBlank()) builder.setMessage(errorModel.errorMessage)
                        else builder.setMessage(R.string.generic_error)
                    } ?: builder.setMessage(R.string.generic_error)
                    builder.show()
                }
            }

            else ->  {
                fragment.context?.let {
                    (fragment.listener as LimitsActivity?)?.let { activity -> AppUtils.hideProgress(activity)}
                    val builder = AlertDialog.Builder(it)
                    builder.setTitle(R.string.error)
                    // This message is overwritten by the block below, which also covers null or
                    // blank text.
                    builder.setMessage(errorModel?.errorMessage)
                    builder.setCancelable(false)
                    builder.setIcon(R.drawable.ic_finbond_logo_icon)
                    builder.setPositiveButton(R.string.okay, DialogClickListener(20))
                    errorModel?.let {
                        if(!it.errorMessage.isNullOrBlank()) builder.setMessage(errorModel.errorMessage)
                        else builder.setMessage(R.string.generic_error)
                    } ?: builder.setMessage(R.string.generic_error)
                    builder.show()
                }
            }
        }
    }
}
