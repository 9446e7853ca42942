/*
 * Invoked with the paid request. It removes the paid beneficiary from the activity's list, redraws
 * the shown list and shows a non-cancellable success dialog whose OK only closes it.
 */
package app.payment.beneficiary2

import androidx.appcompat.app.AlertDialog
import app.payment.DialogClickListener
import app.payment.beneficiary.PayBeneficiaryAdapter
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_payment.PayMultipleBeneficiariesActivity
import za.co.zaldetec.finbond.models.request_and_responses.AddClientBeneficiaryPaymentRequestModel

/** Called with the request once one beneficiary of the review is paid: the row goes, and the user is told. */
class BeneficiaryPaidListener(private val fragment: BeneficiarySelectionFragment) : (Any?) -> Unit {
    override fun invoke(paid: Any?) {
        val number = (paid as AddClientBeneficiaryPaymentRequestModel?)?.beneficiaryNumber
        // A host that is not PayMultipleBeneficiariesActivity ends the call: nothing is removed
        // and no dialog shows.
        val host = fragment.activity as? PayMultipleBeneficiariesActivity ?: return
        // Every beneficiary with that number is removed, not just the first.
        host.beneficiaries?.removeAll { it.beneficiaryNumber == number }
        // The list's adapter must be a PayBeneficiaryAdapter, or the cast throws; the whole list
        // is redrawn.
        fragment.binding?.recyclerView?.adapter?.let { (it as PayBeneficiaryAdapter).notifyDataSetChanged() }
        AlertDialog.Builder(host)
            .setTitle(R.string.success)
            .setMessage(R.string.payment_complete)
            .setCancelable(false)
            .setIcon(R.drawable.ic_finbond_logo_icon)
            .setPositiveButton(R.string.okay, DialogClickListener(0))
            .show()
    }
}
