package androidx.activity

import android.app.Activity
import android.os.Build
import androidx.appcompat.app.AlertDialog
import app.limits.DailyLimitsFragment
import app.limits.TransactionLimitFragment
import app.payment.DialogClickListener
import app.transactionhistory.TransactionHistoryFragment
import app.progress.ProgressHelper
import app.coroutines.AppUtils
import androidx.activity.ComponentActivity as k_2
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_limits.LimitsActivity
import za.co.zaldetec.finbond.feature_transactions.TransactionsActivity

/**
 * Runs one of several small tasks against [target], chosen by [kind].
 */
class DispatchRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : Runnable {

    /**
     * kind selects both the task and the type target must have; a target of another type throws
     * ClassCastException.
     */
    override fun run() {
        val anchor = target
        when (kind) {
            0 -> (anchor as k_2).invalidateOptionsMenu()

            4 -> recreateActivity(anchor as Activity)

            7 -> {
                val f = anchor as DailyLimitsFragment
                val cb = f.listener
                // Any listener other than LimitsActivity throws ClassCastException here.
                if (cb != null) AppUtils.hideProgress(cb as LimitsActivity)
                val ctx = f.context
                // A fragment without a context shows no dialog.
                if (ctx != null) {
                    val d = createAlertDialog(ctx, R.string.error, R.string.generic_error, false, R.drawable.ic_finbond_logo_icon)
                    d.setPositiveButton(R.string.okay, DialogClickListener(13))
                    d.show()
                }
            }

            8 -> {
                val f = anchor as TransactionLimitFragment
                val cb = f.listener
                if (cb != null) AppUtils.hideProgress(cb as LimitsActivity)
                val ctx = f.context
                if (ctx != null) {
                    val d = createAlertDialog(ctx, R.string.error, R.string.generic_error, false, R.drawable.ic_finbond_logo_icon)
                    d.setPositiveButton(R.string.okay, DialogClickListener(19))
                    d.show()
                }
            }

            9 -> {
                val activity = anchor as TransactionsActivity
                TransactionsActivity.hideProgressLayout(activity)
                val d = AlertDialog.Builder(activity)
                d.setTitle(R.string.error)
                d.setMessage(R.string.generic_error)
                d.setCancelable(false)
                d.setIcon(R.drawable.ic_finbond_logo_icon)
                d.setPositiveButton(R.string.okay, DialogClickListener(3))
                d.show()
            }

            else -> {
                val f = anchor as TransactionHistoryFragment
                val ctx = f.context
                // Without a context nothing runs: progress is not hidden and hasRequested is not
                // reset.
                if (ctx != null) {
                    ProgressHelper.hideProgress(f)
                    f.hasRequested = false
                    val d = createAlertDialog(ctx, R.string.error, R.string.generic_error, false, R.drawable.ic_finbond_logo_icon)
                    d.setPositiveButton(R.string.okay, DialogClickListener(7))
                    d.show()
                }
            }
        }
    }

    private fun recreateActivity(activity: Activity) {
        // A finishing activity is never recreated.
        if (activity.isFinishing) return
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 28) {
            activity.recreate()
            return
        }
        // Below API 28 androidx recreates through its internal ActivityRecreator, out of the
        // app's reach; the plain recreate is what that falls back to.
        recreateQuietly(activity)
    }

    private fun recreateQuietly(activity: Activity): Boolean = try {
        activity.recreate()
        true
    } catch (t: Throwable) {
        false
    }
}
