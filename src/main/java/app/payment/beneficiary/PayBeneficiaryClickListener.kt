package app.payment.beneficiary

import android.view.View
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_payment.PayBeneficiaryActivity

class PayBeneficiaryClickListener(
    val activity: PayBeneficiaryActivity,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Kind 0 goes to the activity. Every other kind forwards to the fragment in
        // containerSingleBeneficiary.
        when (kind) {
            0 -> activity.onBackClicked()
            else -> {
                val current = activity.supportFragmentManager.findFragmentById(R.id.containerSingleBeneficiary)
                // The click is dropped if that container is empty or its fragment is not a
                // PaymentStep.
                val fragment = current as? PaymentStep
                fragment?.validateAndProceed()
            }
        }
    }
}
