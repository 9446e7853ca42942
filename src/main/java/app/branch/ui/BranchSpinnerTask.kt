/*
 * Updates OnceOffPaymentStepTwoFragment on the UI thread once the branch list call finishes, and
 * mode selects the work. Mode 1 hides progress, fills the bank spinner from
 * fragment.defaultBankData and preselects the activity's bank. Mode 0 and every other mode show
 * the same non-cancelable generic error dialog; the only difference is the code passed to
 * DialogClickListener (11 or 16). Each branch returns early, leaving progress shown, if the
 * fragment has no context.
 */
package app.branch.ui

import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import app.payment.DialogClickListener
import app.progress.ProgressHelper
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.models.request_and_responses.ListBankDefaultBranchModel

internal class BranchSpinnerTask(
    private val fragment: OnceOffPaymentStepTwoFragment,
    private val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            1 -> {
                val context = fragment.context ?: return
                ProgressHelper.hideProgress(fragment)
                val activity = fragment.activity as? OnceOffPaymentHost
                val bankCode = activity?.bankCode
                
                // Banks are ordered by bankCode, so codes "30", "10", "20" give spinner rows "10",
                // "20", "30"; with no data the adapter gets an empty list.
                val banks = fragment.defaultBankData?.bank?.sortedBy { it.bankCode }
                    ?: ArrayList<ListBankDefaultBranchModel>()
                
                // This requires a non-null binding, since the !! throws otherwise.
                fragment.binding!!.bankSpinner.adapter = ArrayAdapter(
                    context, 
                    R.layout.spinner_dropdown_custom, 
                    banks
                )
                
                fragment.binding!!.bankSpinner.onItemSelectedListener = SelectionListener(fragment, 1)
                
                // Preselect the bank whose code matches the one held by the activity
                if (bankCode != null) {
                    // The list is sorted again with the same key, so indexes match the adapter
                    // rows. With host code "20" and sorted codes "10", "20", "30", index 1 is
                    // selected. If several banks match, the last match wins because setSelection
                    // runs for each one.
                    fragment.defaultBankData?.bank?.sortedBy { it.bankCode }?.forEachIndexed { index, bank ->
                        if (bank.bankCode.equals(bankCode)) {
                            fragment.binding!!.bankSpinner.setSelection(index)
                        }
                    }
                }
            }
            0 -> {
                val context = fragment.context ?: return
                ProgressHelper.hideProgress(fragment)
                AlertDialog.Builder(context).apply {
                    setTitle(R.string.error)
                    setMessage(R.string.generic_error)
                    setCancelable(false)
                    setIcon(R.drawable.ic_finbond_logo_icon)
                    setPositiveButton(R.string.okay, DialogClickListener(11))
                    show()
                }
            }
            else -> {
                val context = fragment.context ?: return
                ProgressHelper.hideProgress(fragment)
                AlertDialog.Builder(context).apply {
                    setTitle(R.string.error)
                    setMessage(R.string.generic_error)
                    setCancelable(false)
                    setIcon(R.drawable.ic_finbond_logo_icon)
                    // This is the same dialog as mode 0 apart from the listener code;
                    // BranchRequestCallback reaches it through mode 2.
                    setPositiveButton(R.string.okay, DialogClickListener(16))
                    show()
                }
            }
        }
    }
}
