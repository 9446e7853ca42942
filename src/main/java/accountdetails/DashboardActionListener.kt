/*
 * Maps an action's string resource to the screen it opens, then starts that screen with the
 * dashboard's account number attached.
 */
package accountdetails

import android.content.Intent
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_limits.LimitsActivity
import za.co.zaldetec.finbond.feature_payment.OnceOffPaymentActivity
import za.co.zaldetec.finbond.feature_payment.OwnAccountTransfer
import za.co.zaldetec.finbond.feature_payment.PayBeneficiaryActivity
import za.co.zaldetec.finbond.feature_payment.PayMultipleBeneficiariesActivity

/**
 * The rows of the dashboard's actions: each opens its screen for the account selected on the dashboard
 * (extra SELECTED_ACCOUNT, null when none is selected yet).
 */
class DashboardActionListener(private val fragment: DashboardActionsFragment) {
    fun onAction(action: Int) {
        // The action is named by its label's string resource id. Any other id returns without
        // opening anything.
        val screen = when (action) {
            R.string.new_payment_single_line -> OnceOffPaymentActivity::class.java
            R.string.own_account_transfer_single_line -> OwnAccountTransfer::class.java
            R.string.pay_beneficiary_single_line -> PayBeneficiaryActivity::class.java
            R.string.pay_multiple_beneficiaries_single_line -> PayMultipleBeneficiariesActivity::class.java
            R.string.limits -> LimitsActivity::class.java
            else -> return
        }
        // A fragment with no context starts nothing.
        val context = fragment.context ?: return
        val intent = Intent(context, screen)
        // The number is sent only when the parent implements AccountDataOwner; otherwise the extra
        // is null.
        intent.putExtra("SELECTED_ACCOUNT", (fragment.parentFragment as? AccountDataOwner)?.accountNumber)
        fragment.startActivity(intent)
    }
}
