/*
 * Both branches build the same non-cancellable error dialog on the fragment's context after hiding
 * its progress through ProgressHelper. They differ only in the code handed to DialogClickListener,
 * which closes the dialog either way. The message is the error's own text when it has one, else
 * the generic error.
 */
package app.payment

import androidx.appcompat.app.AlertDialog
import app.payment.DialogClickListener
import app.progress.ProgressHelper
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.models.ErrorModel

/**
 * Hides the fragment's progress and shows a non-cancellable error dialog. Type 0 uses
 * DialogClickListener(0), and any other value uses DialogClickListener(28). Nothing happens
 * if the fragment has no context.
 */
class BeneficiaryListErrorRunnable(val fragment: BeneficiaryStepFragment, val error: ErrorModel?, val type: Int) : Runnable {
    override fun run(){
        // Only 0 picks the first branch; any other type, say 1 or -3, gets code 28.
        when(type){
            0 -> {
                // A detached fragment has no context, so its progress stays shown and no dialog
                // appears.
                fragment.context?.let {
                    ProgressHelper.hide(fragment)
                    val errorDialog = AlertDialog.Builder(it)
                    errorDialog.setTitle(R.string.error)
                    errorDialog.setCancelable(false)
                    errorDialog.setIcon(R.drawable.ic_finbond_logo_icon)
                    errorDialog.setPositiveButton(R.string.okay, DialogClickListener(0))
                    // Falls back to the generic message when the error or its message is null or
                    // blank.
                    if (error != null && !error.errorMessage.isNullOrBlank()){
                        errorDialog.setMessage(error.errorMessage)
                    }else{
                        errorDialog.setMessage(R.string.generic_error)
                    }
                    // show() builds the dialog from the builder's settings and displays it.
                    errorDialog.show()
                }
            }
            else -> {
                fragment.context?.let {
                    ProgressHelper.hide(fragment)
                    val errorDialog = AlertDialog.Builder(it)
                    errorDialog.setTitle(R.string.error)
                    // Replaced below by the same message or the generic one.
                    errorDialog.setMessage(error?.errorMessage)
                    errorDialog.setCancelable(false)
                    errorDialog.setIcon(R.drawable.ic_finbond_logo_icon)
                    errorDialog.setPositiveButton(R.string.okay, DialogClickListener(28))
                    // As in the first branch, a null error or a message that is null, empty or
                    // blank such as "  " gives the generic text.
                    if (error != null && !error.errorMessage.isNullOrBlank()){
                        errorDialog.setMessage(error.errorMessage)
                    }else{
                        errorDialog.setMessage(R.string.generic_error)
                    }
                    errorDialog.show()
                }
            }
        }

    }
}
