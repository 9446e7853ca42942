package app.ui.adapters

import kotlinx.coroutines.Dispatchers
import app.coroutines.AppUtils
import kotlinx.coroutines.withContext
import za.co.zaldetec.finbond.feature_dashboard.BottomNavigationActivity

/** Runs the device checks and, when any of them fails, shows the warning on the main thread. */
suspend fun checkActivity(activity: BottomNavigationActivity) {
    // Returns early only when every check passes: not rooted, secure, not an emulator and not
    // debuggable.
    if (!AppUtils.isRooted(activity) &&
        AppUtils.isTrustedInstall(activity) &&
        !AppUtils.isEmulator(activity) &&
        !AppUtils.isDebuggable(activity)
    ) {
        return
    }

    // The warning touches UI, so it switches to the main dispatcher whatever dispatcher called
    // this.
    withContext(Dispatchers.Main) {
        AppUtils.handleUnsafeDevice(activity)
    }
}
