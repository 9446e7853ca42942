/*
 * Handles an acknowledgement button by scenario. Scenario 0 asks the dashboard to reload its
 * account list after a successful name change. Scenarios 1 to 3 and any other value each close
 * their own payment screen. Only scenario 2 finishes its activity before dismissing the dialog,
 * and the rest dismiss first.
 */
package accountdetails

import android.content.DialogInterface
import za.co.zaldetec.finbond.feature_payment.OnceOffPaymentActivity
import za.co.zaldetec.finbond.feature_payment.OwnAccountTransfer
import za.co.zaldetec.finbond.feature_payment.PayBeneficiaryActivity
import za.co.zaldetec.finbond.feature_payment.PayMultipleBeneficiariesActivity

class DialogDismissListener(val scenario: Int, val context: Any) : DialogInterface.OnClickListener {
override fun onClick(dialog: DialogInterface, which: Int) {
when (scenario) {
0 -> {
val fragment = context as AccountDetailsFragment
(fragment.parentFragment as? AccountDataOwner)?.let { (it as DashboardFragment).fetchAccountList() }
dialog.dismiss()
}

1 -> {
val activity = context as OnceOffPaymentActivity
dialog.dismiss()
activity.finish()
}

2 -> {
val activity = context as OwnAccountTransfer
activity.finish()
dialog.dismiss()
}

3 -> {
val activity = context as PayBeneficiaryActivity
dialog.dismiss()
activity.finish()
}

else -> {
val activity = context as PayMultipleBeneficiariesActivity
dialog.dismiss()
activity.finish()
}
}
}
}
