/*
 * Hides progress and shows a non-cancelable error dialog for OnceOffPaymentStepTwoFragment, using
 * the server's message when there is one. Mode only picks the DialogClickListener code: 1 gives
 * 12, 0 gives 13, 2 gives 14, and any other mode (3 from BranchRequestCallback) gives 15.
 * BranchListCallback sends modes 0 and 1.
 */
package app.branch.ui

import androidx.appcompat.app.AlertDialog
import app.payment.DialogClickListener
import app.progress.ProgressHelper
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.models.ErrorModel

internal class ErrorDialogTask(
    private val fragment: OnceOffPaymentStepTwoFragment,
    private val errorModel: ErrorModel?,
    private val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            1 -> {
                // If the fragment is detached, this returns before hiding progress, so the
                // progress indicator stays and no dialog appears.
                val context = fragment.context ?: return
                ProgressHelper.hideProgress(fragment)
                AlertDialog.Builder(context).apply {
                    setTitle(R.string.error)
                    // This message is replaced by the if/else below before show(), so the text
                    // actually shown is decided there.
                    setMessage(errorModel?.errorMessage)
                    setCancelable(false)
                    setIcon(R.drawable.ic_finbond_logo_icon)
                    setPositiveButton(R.string.okay, DialogClickListener(12))
                    // A null model, a null message or a blank one such as "  " falls back to
                    // generic_error; otherwise the server's errorMessage is shown as it is.
                    if (errorModel == null || errorModel.errorMessage.isNullOrBlank()) {
                        setMessage(R.string.generic_error)
                    } else {
                        setMessage(errorModel.errorMessage)
                    }
                    show()
                }
            }
            0 -> {
                val context = fragment.context ?: return
                ProgressHelper.hideProgress(fragment)
                AlertDialog.Builder(context).apply {
                    setTitle(R.string.error)
                    setCancelable(false)
                    setIcon(R.drawable.ic_finbond_logo_icon)
                    setPositiveButton(R.string.okay, DialogClickListener(13))
                    // This has the same fallback rule as mode 1, without the earlier message that
                    // gets overwritten.
                    if (errorModel == null || errorModel.errorMessage.isNullOrBlank()) {
                        setMessage(R.string.generic_error)
                    } else {
                        setMessage(errorModel.errorMessage)
                    }
                    show()
                }
            }
            2 -> {
                val context = fragment.context ?: return
                ProgressHelper.hideProgress(fragment)
                AlertDialog.Builder(context).apply {
                    setTitle(R.string.error)
                    setCancelable(false)
                    setIcon(R.drawable.ic_finbond_logo_icon)
                    // Only this listener code sets mode 2 apart from mode 0; the error-message
                    // handling below is the same.
                    setPositiveButton(R.string.okay, DialogClickListener(14))
                    if (errorModel == null || errorModel.errorMessage.isNullOrBlank()) {
                        setMessage(R.string.generic_error)
                    } else {
                        setMessage(errorModel.errorMessage)
                    }
                    show()
                }
            }
            else -> {
                val context = fragment.context ?: return
                ProgressHelper.hideProgress(fragment)
                AlertDialog.Builder(context).apply {
                    setTitle(R.string.error)
                    // Just like in mode 1, this message is overwritten by the fallback check
                    // before the dialog is shown.
                    setMessage(errorModel?.errorMessage)
                    setCancelable(false)
                    setIcon(R.drawable.ic_finbond_logo_icon)
                    setPositiveButton(R.string.okay, DialogClickListener(15))
                    if (errorModel == null || errorModel.errorMessage.isNullOrBlank()) {
                        setMessage(R.string.generic_error)
                    } else {
                        setMessage(errorModel.errorMessage)
                    }
                    // show() runs last, after the message has been settled, so the dialog shows
                    // either the server text or generic_error, never a null message.
                    show()
                }
            }
        }
    }
}
