package app.fragments.pager

import app.coroutines.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import za.co.zaldetec.finbond.feature_splash.InitialSplashActivity

// Any failed launch check blocks the app; otherwise the launch goes on, both on the main thread
suspend fun InitialSplashRouteLambda(activity: InitialSplashActivity) {
    // The checks stop at the first one that fails; isLaunchAllowed fails when it returns false.
    if ((AppUtils.isRooted(activity) || !AppUtils.isTrustedInstall(activity)) || (AppUtils.isEmulator(
            activity
        ) || AppUtils.isDebuggable(activity))
    ) {
        withContext(Dispatchers.Main) {
            AppUtils.handleUnsafeDevice(activity)
        }
    } else {
        withContext(Dispatchers.Main) {
            InitialSplashActivity.continueLaunch(activity)
        }
    }
}
