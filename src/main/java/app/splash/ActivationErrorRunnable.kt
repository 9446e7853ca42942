/*
 * Runs on the UI thread after a refused registration. Loading is hidden before the dialog appears;
 * when the fragment has no context, the dialog is skipped but loading is still hidden.
 */
package app.splash

import androidx.appcompat.app.AlertDialog
import app.payment.DialogClickListener
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_splash.SplashActivity
import za.co.zaldetec.finbond.models.ErrorModel

/**
 * The refused registration of ExistingProfileFragment: hides loading and shows the server's
 * message, or the generic one, in a dialog that only OK closes. code tells the two paths apart.
 */
internal class ActivationErrorRunnable(
    private val owner: ExistingProfileFragment,
    private val errorModel: ErrorModel?,
    private val code: Int
) : Runnable {
    override fun run() {
        (owner.listener as SplashActivity?)?.hideLoading()
        owner.context?.let {
            AlertDialog.Builder(it).apply {
                setTitle(R.string.error)
                setCancelable(false)
                setIcon(R.drawable.ic_finbond_logo_icon)
                setPositiveButton(R.string.okay, DialogClickListener(code))
                // takeIf turns a blank message into null, so a missing error, a null message and a
                // whitespace message all fall back to the generic string.
                setMessage(
                    errorModel?.errorMessage?.takeIf { it.isNotBlank() }
                        ?: context.getString(R.string.generic_error)
                )
            }.show()
        }
    }
}
