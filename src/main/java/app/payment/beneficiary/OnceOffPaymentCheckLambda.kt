package app.payment.beneficiary

import app.coroutines.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import za.co.zaldetec.finbond.feature_payment.OnceOffPaymentActivity

class OnceOffPaymentCheckLambda(private val activity: OnceOffPaymentActivity) {
    suspend fun check() {
        // Returns early when the device passes every security check; otherwise shows the
        // unsafe-device warning on the main thread.
        if (!AppUtils.isRooted(activity) && AppUtils.isTrustedInstall(activity) && !AppUtils.isEmulator(activity) && !AppUtils.isDebuggable(activity)) return
        withContext(Dispatchers.Main) { AppUtils.handleUnsafeDevice(activity) }
    }
}
