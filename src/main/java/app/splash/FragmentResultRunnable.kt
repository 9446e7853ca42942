/*
 * Finishes a verification request on the UI thread: kind 0 hides progress and shows a
 * non-cancelable generic error dialog, and any other kind hides progress and advances the splash
 * flow to its next step.
 */
package app.splash

import androidx.appcompat.app.AlertDialog
import za.co.zaldetec.finbond.R
import app.payment.DialogClickListener

class FragmentResultRunnable(val fragment: AlternateVerificationFragment, val kind: Int) : Runnable {
    override fun run() {
        when(kind) {
            0 -> {
                fragment.splashListener?.hideProgress()
                // Without a context the dialog is skipped, but progress has already been hidden.
                fragment.context?.let {
                    AlertDialog.Builder(it).apply {
                        setTitle(R.string.error_occurred)
                        setMessage(R.string.generic_error)
                        setCancelable(false)
                        setIcon(R.drawable.ic_finbond_logo_icon)
                        setPositiveButton(R.string.okay, DialogClickListener(0))
                    }.show()
                }
            }
            else -> {
                fragment.splashListener?.hideProgress()
                fragment.splashListener?.showNextStep()
            }
        }
    }
}
