package app.payment.beneficiary

import app.coroutines.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import za.co.zaldetec.finbond.feature_payment.PayBeneficiaryActivity

// Runs the handler on the main thread when any of the device checks fails.
suspend fun checkPayBeneficiary(activity: PayBeneficiaryActivity) {
    // || stops at the first failing check, so later checks are skipped.
    val flag = AppUtils.isRooted(activity) || !AppUtils.isTrustedInstall(activity) ||
        AppUtils.isEmulator(activity) || AppUtils.isDebuggable(activity)
    if (flag) {
        // The checks run on the caller's dispatcher. Only the handler moves to the main thread.
        withContext(Dispatchers.Main) {
            AppUtils.handleUnsafeDevice(activity)
        }
    }
}
