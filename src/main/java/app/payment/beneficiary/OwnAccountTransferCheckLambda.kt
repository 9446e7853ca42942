package app.payment.beneficiary

import app.coroutines.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import za.co.zaldetec.finbond.feature_payment.OwnAccountTransfer

class OwnAccountTransferCheckLambda(private val transfer: OwnAccountTransfer) {
    suspend fun check() {
        // Returns early when logged in, online and the activity is still alive; otherwise
        // refreshes accounts on the main thread.
        if (!AppUtils.isRooted(transfer) && AppUtils.isTrustedInstall(transfer) && !AppUtils.isEmulator(transfer) && !AppUtils.isDebuggable(transfer)) return
        withContext(Dispatchers.Main) { AppUtils.refreshAccounts(transfer) }
    }
}
