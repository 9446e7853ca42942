package androidx.activity

import androidx.appcompat.app.AlertDialog
import app.payment.DialogClickListener
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_transactions.TransactionsActivity

/** Kind 9 of src/main/java/androidx/activity/DispatchRunnable.kt, as written there. */
class DispatchRunnable(@JvmField val kind: Int, @JvmField val target: Any) : Runnable {
    override fun run() {
        val activity = target as TransactionsActivity
        TransactionsActivity.hideProgressLayout(activity)
        val d = AlertDialog.Builder(activity)
        d.setTitle(R.string.error)
        d.setMessage(R.string.generic_error)
        d.setCancelable(false)
        d.setIcon(R.drawable.ic_finbond_logo_icon)
        d.setPositiveButton(R.string.okay, DialogClickListener(3))
        d.show()
    }
}
