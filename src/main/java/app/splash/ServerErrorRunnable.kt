/*
 * Reports a failed request for an UnknownUserFragment. Mode 0 hides loading and shows a
 * non-cancelable dialog with the generic message, and its OK button passes code 24 to
 * DialogClickListener. Any other mode hides loading and asks the host to show its retry option
 * instead of a dialog.
 */
package app.splash

import androidx.appcompat.app.AlertDialog
import app.payment.DialogClickListener
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_splash.SplashActivity

// Shows the generic error dialog (mode 0) or the retry option for [UnknownUserFragment]
internal class ServerErrorRunnable(private val owner: UnknownUserFragment, private val mode: Int) :
    Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                (owner.listener as SplashActivity?)?.hideLoading()
                // Without a context no dialog is built, but loading was already hidden above.
                owner.context?.let {
                    AlertDialog.Builder(it).apply {
                        setTitle(R.string.error_occurred)
                        setMessage(R.string.generic_error)
                        setCancelable(false)
                        setIcon(R.drawable.ic_finbond_logo_icon)
                    }
                        .setPositiveButton(R.string.okay, DialogClickListener(24))
                        .show()
                }
            }
            else -> {
                (owner.listener as SplashActivity?)?.hideLoading()
                (owner.listener as SplashActivity?)?.showRetry()
            }
        }
    }
}
