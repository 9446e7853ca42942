/*
 * Finishes work on a BeneficiaryStepFragment: type 0 hides the progress indicator and sets a
 * BeneficiaryAdapter over the fragment's beneficiaries on its recycler view. Any other type hides
 * progress and shows a non-cancelable generic error dialog.
 */
package app.payment

import androidx.appcompat.app.AlertDialog
import app.core.SwitchLambda
import app.payment.beneficiary.BeneficiaryAdapter
import app.payment.DialogClickListener
import app.progress.ProgressHelper
import za.co.zaldetec.finbond.R

class AccountListRunnable(val fragment: BeneficiaryStepFragment, val type: Int) : Runnable {
    override fun run(){
        when(type){
            0 -> {
                ProgressHelper.hideProgress(fragment)
                // Skipped when the fragment's view was destroyed before this runs.
                fragment.binding?.recyclerView?.adapter =
                    BeneficiaryAdapter(fragment.beneficiaries, SwitchLambda(10, fragment), true)
            }
            else -> {
                // A detached fragment has no context, so nothing happens then: the progress
                // indicator stays visible and no dialog appears.
                fragment.context?.let {
                    ProgressHelper.hideProgress(fragment)
                    val errorDialog = AlertDialog.Builder(it)
                    errorDialog.setTitle(R.string.error)
                    errorDialog.setMessage(R.string.generic_error)
                    errorDialog.setCancelable(false)
                    errorDialog.setIcon(R.drawable.ic_finbond_logo_icon)
                    errorDialog.setPositiveButton(R.string.okay, DialogClickListener(29))
                    errorDialog.show()
                }
            }
        }

    }
}
