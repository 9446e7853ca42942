/*
 * Runs one UI action chosen by an integer kind, casting target to the type that kind expects; a
 * mismatched target throws ClassCastException. Kind 0 refreshes an activity's options menu and
 * kind 4 recreates an activity. Kinds 7, 8 and 9, and every other value through the else branch,
 * hide a progress indicator and then show a non-cancelable error dialog with an OK button.
 */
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

    override fun run() {
        when (kind) {
            // Asks the activity to rebuild its options menu on the next display.
            0 -> (target as ComponentActivity).invalidateOptionsMenu()

            4 -> recreateActivity(target as Activity)

            7 -> {
                val fragment = target as DailyLimitsFragment
                val host = fragment.listener
                // Progress is hidden only when a listener is set; a fragment with no context shows
                // no dialog.
                if (host != null) AppUtils.hideProgress(host as LimitsActivity)
                val context = fragment.context
                if (context != null) {
                    // The same non-cancelable dialog serves kinds 7, 8 and the else branch; only
                    // the DialogClickListener argument differs.
                    val dialog = createAlertDialog(context, R.string.error, R.string.generic_error, false, R.drawable.ic_finbond_logo_icon)
                    dialog.setPositiveButton(R.string.okay, DialogClickListener(13))
                    dialog.show()
                }
            }

            8 -> {
                val fragment = target as TransactionLimitFragment
                val host = fragment.listener
                if (host != null) AppUtils.hideProgress(host as LimitsActivity)
                val context = fragment.context
                if (context != null) {
                    val dialog = createAlertDialog(context, R.string.error, R.string.generic_error, false, R.drawable.ic_finbond_logo_icon)
                    dialog.setPositiveButton(R.string.okay, DialogClickListener(19))
                    dialog.show()
                }
            }

            9 -> {
                val activity = target as TransactionsActivity
                TransactionsActivity.hideProgressLayout(activity)
                // Builds inline the same settings createAlertDialog applies; the activity itself
                // is the Context, so no null check is needed.
                val dialog = AlertDialog.Builder(activity)
                dialog.setTitle(R.string.error)
                dialog.setMessage(R.string.generic_error)
                dialog.setCancelable(false)
                dialog.setIcon(R.drawable.ic_finbond_logo_icon)
                dialog.setPositiveButton(R.string.okay, DialogClickListener(3))
                dialog.show()
            }

            else -> {
                // Kinds 1, 2, 3, 5, 6 and any other unlisted value land here.
                val fragment = target as TransactionHistoryFragment
                val context = fragment.context
                // When the fragment has no context, progress stays visible and hasRequested is
                // left unchanged.
                if (context != null) {
                    ProgressHelper.hideProgress(fragment)
                    fragment.hasRequested = false
                    val dialog = createAlertDialog(context, R.string.error, R.string.generic_error, false, R.drawable.ic_finbond_logo_icon)
                    dialog.setPositiveButton(R.string.okay, DialogClickListener(7))
                    dialog.show()
                }
            }
        }
    }

    private fun recreateActivity(activity: Activity) {
        // An activity that is finishing is left alone.
        if (activity.isFinishing) return
        val sdk = Build.VERSION.SDK_INT
        // API 28 and above call the platform recreate directly.
        if (sdk >= Build.VERSION_CODES.P) {
            activity.recreate()
            return
        }
        // Below API 28 androidx recreates through its internal ActivityRecreator, out of the
        // app's reach; the plain recreate is what that falls back to.
        recreateQuietly(activity)
    }

    /**
     * Returns true if recreate succeeds and false if it throws, so a failure does not leave run().
     */
    private fun recreateQuietly(activity: Activity): Boolean = try {
        activity.recreate()
        true
    } catch (t: Throwable) {
        false
    }
}
