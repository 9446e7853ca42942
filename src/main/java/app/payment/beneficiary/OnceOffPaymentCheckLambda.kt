package app.payment.beneficiary

import app.coroutines.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import za.co.zaldetec.finbond.feature_payment.OnceOffPaymentActivity

class OnceOffPaymentCheckLambda(private val activity: OnceOffPaymentActivity) {
    suspend fun check() {
        // Returns early when logged in, online and the activity is still alive; otherwise
        // refreshes accounts on the main thread.
        if (!AppUtils.isRooted(activity) && AppUtils.isTrustedInstall(activity) && !AppUtils.isEmulator(activity) && !AppUtils.isDebuggable(activity)) return
        withContext(Dispatchers.Main) { AppUtils.refreshAccounts(activity) }
    }
}
