package accountdetails

import android.content.Intent
import androidx.fragment.app.Fragment
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_limits.LimitsActivity
import za.co.zaldetec.finbond.feature_payment.OwnAccountTransfer
import za.co.zaldetec.finbond.feature_payment.PayBeneficiaryActivity
import za.co.zaldetec.finbond.feature_payment.PayMultipleBeneficiariesActivity

/**
 * Opens the screen of the dashboard action the user tapped; MultiTypeAdapter (kind 0) passes the
 * string id of the row's label.
 */
class DashboardActionListener(private val fragment: Fragment) {

    fun onAction(action: Int) {
        val context = fragment.context ?: return
        val intent = when (action) {
            R.string.own_account_transfer_single_line -> Intent(context, OwnAccountTransfer::class.java)
            R.string.pay_beneficiary_single_line -> Intent(context, PayBeneficiaryActivity::class.java)
            R.string.pay_multiple_beneficiaries_single_line -> Intent(context, PayMultipleBeneficiariesActivity::class.java)
            R.string.limits -> Intent(context, LimitsActivity::class.java)
            // The once-off payment screen (new_payment) is named by class name: it is built in the
            // once-off payment part.
            else -> Intent().setClassName(context, "za.co.zaldetec.finbond.feature_payment.OnceOffPaymentActivity")
        }
        fragment.startActivity(intent)
    }
}
