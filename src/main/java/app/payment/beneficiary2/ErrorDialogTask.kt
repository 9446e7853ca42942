/*
 * Shows an error from the beneficiary list request on the UI thread. Both modes hide the
 * fragment's progress and show a non-cancelable dialog. The dialog gives the server's
 * errorMessage, or the generic error text when that message is null or blank. The modes differ
 * only in the DialogClickListener code. BeneficiaryListCallback uses mode 0 for an unsuccessful
 * response and mode 1 for a body that carries an error.
 */
package app.payment.beneficiary2

import androidx.appcompat.app.AlertDialog
import app.progress.ProgressHelper
import app.payment.DialogClickListener
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.models.ErrorModel

internal class ErrorDialogTask(
    private val fragment: BeneficiaryStepTwoFragment,
    private val error: ErrorModel?,
    private val mode: Int
) : Runnable {

    override fun run() {
        when(mode) {
            // Nothing runs without a context, so the progress indicator also stays up in that
            // case.
            0 -> fragment.context?.also { context ->
                ProgressHelper.hideProgress(fragment)
                AlertDialog.Builder(context)
                    .apply {
                        setTitle(R.string.error)
                        setCancelable(false)
                        setIcon(R.drawable.ic_finbond_logo_icon)
                        setPositiveButton(R.string.okay, DialogClickListener(17))
                        val errorMessage = error?.errorMessage
                        if(errorMessage.isNullOrBlank()) setMessage(R.string.generic_error) else setMessage(errorMessage)
                    }
                    .show()
                Unit
            }
            else -> fragment.context?.also { context ->
                ProgressHelper.hideProgress(fragment)
                AlertDialog.Builder(context)
                    .apply {
                        setTitle(R.string.error)
                        setMessage(error?.errorMessage)
                        setCancelable(false)
                        setIcon(R.drawable.ic_finbond_logo_icon)
                        setPositiveButton(R.string.okay, DialogClickListener(16))
                        val errorMessage = error?.errorMessage
                        // This later setMessage decides the text shown; for example, a blank
                        // errorMessage shows generic_error.
                        if(errorMessage.isNullOrBlank()) setMessage(R.string.generic_error) else setMessage(errorMessage)
                    }
                    .show()
                Unit
            }
        }
    }
}
