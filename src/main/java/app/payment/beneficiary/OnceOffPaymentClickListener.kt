package app.payment.beneficiary

import android.view.View
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_payment.OnceOffPaymentActivity

class OnceOffPaymentClickListener(
    private val activity: OnceOffPaymentActivity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // kind 0 steps back; any other value has the current fragment validate and proceed, but only if it
        // implements PaymentStep.
        when (kind) {
            0 -> activity.goToPreviousStep()
            else -> (activity.supportFragmentManager.findFragmentById(R.id.containerPayment) as? PaymentStep)?.validateAndProceed()
        }
    }
}
