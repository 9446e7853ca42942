/*
 * Finishes the beneficiary list request on the UI thread. Mode 0, used on a transport failure,
 * hides progress and shows a non-cancelable generic error dialog. Any other mode hides progress
 * and swaps in a BeneficiaryAdapter built from the fragment's fetched beneficiaries.
 */
package app.payment.beneficiary2

import androidx.appcompat.app.AlertDialog
import app.payment.beneficiary.BeneficiaryAdapter
import app.progress.ProgressHelper
import app.payment.DialogClickListener
import za.co.zaldetec.finbond.R

internal class FragmentUiTask(
    private val fragment: BeneficiaryStepTwoFragment,
    private val mode: Int
) : Runnable {

    override fun run() {
        when(mode) {
            // Without a context, the progress is not hidden and no dialog is shown.
            0 -> fragment.context?.also { context ->
                ProgressHelper.hideProgress(fragment)
                AlertDialog.Builder(context)
                    .apply {
                        setTitle(R.string.error)
                        setMessage(R.string.generic_error)
                        setCancelable(false)
                        setIcon(R.drawable.ic_finbond_logo_icon)
                        setPositiveButton(R.string.okay, DialogClickListener(18))
                    }
                    .show()
                Unit
            }
            else -> {
                ProgressHelper.hideProgress(fragment)
                // Skipped when the view is gone. The adapter is replaced even when beneficiaries
                // is null.
                fragment.binding?.recyclerView?.adapter = BeneficiaryAdapter(fragment.beneficiaries)
            }
        }
    }
}
