package androidx.activity

import android.app.Activity
import android.app.Application
import android.os.Build
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.j0_2
import androidx.lifecycle.n_2
import app.limits.DailyLimitsFragment
import app.limits.TransactionLimitFragment
import app.payment.DialogClickListener as ClickListener
import app.payment.DialogClickListener
import app.transactionhistory.TransactionHistoryFragment
import app.progress.ProgressHelper
import app.coroutines.t_2
import base.g_2
import base.h_2
import base.i_2
import java.lang.reflect.Method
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

            1 -> {
                val holder = anchor as j_2
                val pending = holder.g
                if (pending != null) {
                    pending.run()
                    // Cleared only after run() returns, so a task that throws stays set and would
                    // run again on the next dispatch.
                    holder.g = null
                }
            }

            2 -> l_2.a(anchor as l_2)

            4 -> recreateActivity(anchor as Activity)

            5 -> {
                val tracker = anchor as j0_2
                if (tracker.g == 0) {
                    tracker.h = true
                    tracker.k.e(n_2.ON_PAUSE)
                }
                // ON_STOP needs h, which is set together with ON_PAUSE, so stop is never sent
                // before that pause step has run.
                if (tracker.c == 0 && tracker.h) {
                    tracker.k.e(n_2.ON_STOP)
                    tracker.i = true
                }
            }

            7 -> {
                val f = anchor as DailyLimitsFragment
                val cb = f.listener
                // Any listener other than LimitsActivity throws ClassCastException here.
                if (cb != null) t_2.z0(cb as LimitsActivity)
                val ctx = f.context
                // A fragment without a context shows no dialog.
                if (ctx != null) {
                    val d = createAlertDialog(ctx, R.string.error, R.string.generic_error, false, R.drawable.ic_finbond_logo_icon)
                    d.setPositiveButton(R.string.okay, ClickListener(13))
                    d.show()
                }
            }

            8 -> {
                val f = anchor as TransactionLimitFragment
                val cb = f.listener
                if (cb != null) t_2.z0(cb as LimitsActivity)
                val ctx = f.context
                if (ctx != null) {
                    val d = createAlertDialog(ctx, R.string.error, R.string.generic_error, false, R.drawable.ic_finbond_logo_icon)
                    d.setPositiveButton(R.string.okay, ClickListener(19))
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
                    ProgressHelper.hide(f)
                    f.hasRequested = false
                    val d = createAlertDialog(ctx, R.string.error, R.string.generic_error, false, R.drawable.ic_finbond_logo_icon)
                    d.setPositiveButton(R.string.okay, DialogClickListener(7))
                    d.show()
                }
            }
        }
    }

    private fun recreateActivity(activity: Activity) {
        val tag = g_2.a
        // A finishing activity is never recreated.
        if (activity.isFinishing) return
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 28) {
            activity.recreate()
            return
        }
        // On API 26 and 27 the reflected setter is required; without it the plain recreate is
        // used.
        val useTrampoline = sdk == 26 || sdk == 27
        val setter: Method? = i_2.f
        if (useTrampoline && setter == null) {
            activity.recreate()
            return
        }
        if (i_2.e == null && i_2.d == null) {
            activity.recreate()
            return
        }
        // Whenever the callback path returns false, the plain recreate runs, even if a recreate
        // was already tried inside it.
        if (recreateViaCallbacks(activity, useTrampoline, setter)) return
        activity.recreate()
    }

    /** Routes an activity recreate through internal framework callbacks, best-effort. */
    private fun recreateViaCallbacks(
        activity: Activity,
        useTrampoline: Boolean,
        setter: Method?,
    ): Boolean {
        val token: Any
        val config: Any
        val application: Application
        val callbacks: h_2
        try {
            // A null from either reflected field returns false before any callbacks are
            // registered.
            token = i_2.c.get(activity) ?: return false
            config = i_2.b.get(activity) ?: return false
            application = activity.application
            callbacks = h_2(activity)
            application.registerActivityLifecycleCallbacks(callbacks)
        } catch (t: Throwable) {
            return false
        }
        val handler = i_2.g
        try {
            handler.post(androidx.appcompat.widget.j_2(callbacks, token, 1))
            val launched = if (useTrampoline) invokeRecreate(setter, config, token)
            else recreateQuietly(activity)
            // Posted after the recreate request, so on the same handler it runs after the first
            // posted task.
            handler.post(androidx.appcompat.widget.j_2(application, callbacks, 2))
            return launched
        } catch (t: Throwable) {
            return false
        }
    }

    private fun invokeRecreate(setter: Method?, config: Any, token: Any): Boolean = try {
        // Invokes the reflected method on the captured object with the captured token.
        setter?.invoke(config, token, null, null, 0, false, null, null, false, false)
        // Reached only with useTrampoline, where a null setter already returned early, so setter
        // is non-null here.
        true
    } catch (t: Throwable) {
        false
    }

    private fun recreateQuietly(activity: Activity): Boolean = try {
        activity.recreate()
        true
    } catch (t: Throwable) {
        false
    }
}
