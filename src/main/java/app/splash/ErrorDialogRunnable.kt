/*
 * Hides the splash loading indicator for a LoginFragment and then shows a non-cancelable error
 * dialog. Both modes build the same dialog and differ only in the code given to
 * DialogClickListener for the OK button: 21 for mode 0 and 19 for any other mode. Hiding the
 * loading indicator comes before the context check, so it runs even when no dialog can be shown.
 */
package app.splash

import androidx.appcompat.app.AlertDialog
import app.payment.DialogClickListener
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_splash.SplashActivity
import za.co.zaldetec.finbond.models.ErrorModel

// Shows the error message of [errorModel], or the generic one when it is blank
internal class ErrorDialogRunnable(
    private val owner: LoginFragment,
    private val errorModel: ErrorModel?,
    private val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                (owner.listener as SplashActivity?)?.hideLoading()
                // If this runs after the fragment has been detached, context is null and the
                // dialog is skipped without an error.
                owner.context?.let {
                    AlertDialog.Builder(it).apply {
                        setTitle(R.string.error)
                        setCancelable(false)
                        setIcon(R.drawable.ic_finbond_logo_icon)
                        setPositiveButton(R.string.okay, DialogClickListener(21))
                        // Inside apply, context is the builder's own context. A null model, a null
                        // message, or a message of only spaces all fall back to the generic error
                        // text.
                        setMessage(
                            errorModel?.errorMessage?.takeIf { it.isNotBlank() }
                                ?: context.getString(R.string.generic_error)
                        )
                    }.show()
                }
            }
            else -> {
                (owner.listener as SplashActivity?)?.hideLoading()
                owner.context?.let {
                    AlertDialog.Builder(it).apply {
                        setTitle(R.string.error)
                        setCancelable(false)
                        setIcon(R.drawable.ic_finbond_logo_icon)
                        setPositiveButton(R.string.okay, DialogClickListener(19))
                        setMessage(
                            errorModel?.errorMessage?.takeIf { it.isNotBlank() }
                                ?: context.getString(R.string.generic_error)
                        )
                    }.show()
                }
            }
        }
    }
}
