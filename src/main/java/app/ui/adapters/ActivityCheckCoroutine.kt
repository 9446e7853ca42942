package app.ui.adapters

import app.coroutines.Dispatchers
import app.coroutines.isDebuggable
import app.coroutines.isDeviceRooted
import app.coroutines.isDeviceSecure
import app.coroutines.isEmulator
import app.coroutines.showSecurityWarning
import app.coroutines.withContext
import za.co.zaldetec.finbond.feature_dashboard.BottomNavigationActivity

/** Runs the device checks and, when any of them fails, shows the warning on the main thread. */
suspend fun checkActivity(activity: BottomNavigationActivity) {
    // Returns early only when every check passes: not rooted, secure, not an emulator and not
    // debuggable.
    if (!activity.isDeviceRooted() &&
        activity.isDeviceSecure() &&
        !activity.isEmulator() &&
        !activity.isDebuggable()
    ) {
        return
    }

    // The warning touches UI, so it switches to the main dispatcher whatever dispatcher called
    // this.
    withContext(Dispatchers.Main) {
        activity.showSecurityWarning()
    }
}
