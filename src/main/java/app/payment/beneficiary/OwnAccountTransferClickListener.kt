package app.payment.beneficiary

import android.view.View
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_payment.OwnAccountTransfer

class OwnAccountTransferClickListener(
    private val transfer: OwnAccountTransfer,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The kind mapping is the reverse of OnceOffPaymentClickListener: 0 is Next for the step
        // shown, other values go back.
        when (kind) {
            0 -> (transfer.supportFragmentManager.findFragmentById(R.id.containerAccountTransfer) as? PaymentStep)?.validateAndProceed()
            else -> transfer.goToPreviousStep()
        }
    }
}
