/*
 * Handles a change to a beneficiary row in one of two modes. Mode 0 appends the beneficiary to the
 * BeneficiaryAmountAdapter list and redraws the whole list. Any other mode shows a long Snackbar
 * on the host activity, and its undo button runs a fresh mode-0 instance, so undoing puts the row
 * back. BeneficiaryStepThreeFragment gives its adapter a mode-1 instance.
 */
package app.payment.beneficiary2

import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.payment.beneficiary.BeneficiaryAmountAdapter
import com.google.android.material.snackbar.Snackbar
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_payment.PayMultipleBeneficiariesActivity
import za.co.zaldetec.finbond.models.request_and_responses.ListClientBeneficiaryModel

internal class BeneficiaryChangeAction(
    private val fragment: BeneficiaryStepThreeFragment,
    private val mode: Int
) : Function1<ListClientBeneficiaryModel, Unit> {
    /**
     * Implementing Function1 lets an instance be passed wherever a (ListClientBeneficiaryModel) ->
     * Unit callback is expected.
     */
    override fun invoke(beneficiary: ListClientBeneficiaryModel) {
        onBeneficiaryChanged(beneficiary)
    }

    fun onBeneficiaryChanged(beneficiary: ListClientBeneficiaryModel) {
        when(mode) {
            0 -> {
                (fragment.binding!!.recyclerView.adapter as? BeneficiaryAmountAdapter)?.apply {
                    // Undo adds the row at the end: a row that was at index 0 of three comes back
                    // at index 2. The fragment's binding must still exist when undo is tapped.
                    items?.add(beneficiary)
                    notifyDataSetChanged()
                }
            }
            else -> {
                (fragment.activity as? PayMultipleHost)?.apply {
                    val action = BeneficiaryChangeAction(fragment, 0)
                    val payActivity = this as PayMultipleBeneficiariesActivity
                    Snackbar.make(
                        payActivity.binding.root,
                        payActivity.resources.getString(R.string.beneficiary_removed),
                        Snackbar.LENGTH_LONG
                    ).apply {
                        setAction(R.string.undo) { action(beneficiary) }
                    }.show()
                }
            }
        }
    }

}
