/*
 * Runs four device checks: rooted, trusted install, emulator and debuggable. If any check fails,
 * it calls AppUtils.handleUnsafeDevice on the main thread. If all pass, it returns without doing
 * anything.
 */
package app.payment.beneficiary

import app.coroutines.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import za.co.zaldetec.finbond.feature_payment.PayMultipleBeneficiariesActivity

suspend fun payMultipleBeneficiariesCoroutine(activity: PayMultipleBeneficiariesActivity) {
    // Any failed check is handled on the main thread
    if (!(!AppUtils.isRooted(activity) && AppUtils.isTrustedInstall(activity) && !AppUtils.isEmulator(activity) && !AppUtils.isDebuggable(activity))) {
        // The call suspends until the handler has run on Dispatchers.Main.
        withContext(Dispatchers.Main) {
            AppUtils.handleUnsafeDevice(activity)
        }
    }
}
