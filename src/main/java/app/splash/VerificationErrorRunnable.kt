/*
 * Hides the splash progress first on every path, then shows the dialog only while the fragment
 * still has a context. A detached fragment gets its progress hidden and no dialog.
 */
package app.splash

import androidx.appcompat.app.AlertDialog
import app.payment.DialogClickListener
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.models.ErrorModel

/**
 * Non-cancelable error dialog for a failed device verification response. The two kinds differ only
 * in the DialogClickListener code passed for OK: 29 for kind 0, 28 otherwise.
 */
class VerificationErrorRunnable(val fragment: AlternateVerificationFragment, val error: ErrorModel?, val kind: Int) : Runnable {
    override fun run() {
        // Any kind other than 0, not only 1, takes the second branch.
        when(kind) {
            0 -> {
                fragment.splashListener?.hideProgress()
                fragment.context?.let {
                    AlertDialog.Builder(it).apply {
                        setTitle(R.string.error)
                        setCancelable(false)
                        setIcon(R.drawable.ic_finbond_logo_icon)
                        // DialogClickListener receives the code for the OK button; what each code
                        // does is decided in that class.
                        setPositiveButton(R.string.okay, DialogClickListener(29))
                        // The server message is used only when it has non-blank text. Otherwise
                        // the generic error string is shown.
                        if (error != null && !error.errorMessage.isNullOrBlank()) setMessage(error.errorMessage)
                        else setMessage(R.string.generic_error)
                    }.show()
                }
            }

            else -> {
                fragment.splashListener?.hideProgress()
                fragment.context?.let {
                    AlertDialog.Builder(it).apply {
                        setTitle(R.string.error)
                        setCancelable(false)
                        setIcon(R.drawable.ic_finbond_logo_icon)
                        setPositiveButton(R.string.okay, DialogClickListener(28))
                        if (error != null && !error.errorMessage.isNullOrBlank()) setMessage(error.errorMessage)
                        else setMessage(R.string.generic_error)
                    }.show()
                }
            }
        }
    }
}
