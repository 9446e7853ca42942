package app.payment.beneficiary

import app.coroutines.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import za.co.zaldetec.finbond.feature_payment.OwnAccountTransfer

class OwnAccountTransferCheckLambda(private val transfer: OwnAccountTransfer) {
    suspend fun check() {
        // Returns early on a safe device (not rooted, secure and store-installed, not an emulator,
        // not debuggable); otherwise shows the security warning on the main thread.
        if (!AppUtils.isRooted(transfer) && AppUtils.isTrustedInstall(transfer) && !AppUtils.isEmulator(transfer) && !AppUtils.isDebuggable(transfer)) return
        withContext(Dispatchers.Main) { AppUtils.handleUnsafeDevice(transfer) }
    }
}
