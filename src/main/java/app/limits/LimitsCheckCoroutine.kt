package app.limits

import app.coroutines.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import za.co.zaldetec.finbond.feature_limits.LimitsActivity

internal suspend fun CoroutineScope.checkLimits(activity: LimitsActivity) {
    // The warning runs when any of the four conditions fails, the fetch only when all pass; both
    // on the main thread.
    if(!(!AppUtils.isRooted(activity) && AppUtils.isTrustedInstall(activity) &&
        !AppUtils.isEmulator(activity) && !AppUtils.isDebuggable(activity)))
    withContext(Dispatchers.Main) {
        AppUtils.handleUnsafeDevice(activity)
    }
    else withContext(Dispatchers.Main) { activity.fetchLimits() }
}
