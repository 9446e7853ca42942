package app.payment.beneficiary

import android.view.View
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_payment.PayMultipleBeneficiariesActivity

/**
 * Any action other than ACTION_BACK goes to the fragment in R.id.container. If that fragment is
 * not a PaymentStep, the click does nothing.
 */
class MultipleBeneficiariesClickListener(val activity: PayMultipleBeneficiariesActivity, val action: Int): View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            ACTION_BACK -> activity.onBackClicked()
            else -> {
                val fragment = activity.supportFragmentManager.findFragmentById(R.id.container)
                (fragment as? PaymentStep)?.run { validateAndProceed() }
            }
        }
    }

    companion object {
        const val ACTION_BACK = 0
    }
}
