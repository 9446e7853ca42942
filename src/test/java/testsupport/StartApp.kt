/*
 * Launches the app through BankTestBase, then prints the activity's class name, the splash page on
 * screen and any showing dialog.
 */
package testsupport

import android.app.Activity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import za.co.zaldetec.finbond.feature_splash.SplashActivity

/**
 * Starts the app as a user would, with Robolectric as the host: the bank stand-in, the app
 * pointed at it, InitialSplashActivity launched as the launcher does. Prints what the user sees.
 * Not part of the test run: `mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp : BankTestBase() {
    @Test
    fun start() {
        val activity: Activity = launchApp()
        // The page is only looked up when the launched activity is a SplashActivity. Any other
        // activity leaves it null, which prints as a dash.
        val page = (activity as? SplashActivity)?.let {
            (it.binding.content.splashViewPager.adapter as app.fragments.pager.SplashPagerAdapter)
                .getItem(it.binding.content.splashViewPager.currentItem).javaClass.simpleName
        }
        // The latest dialog may already be dismissed, so its text is only read while it still
        // shows.
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { latestDialogText() }
        println("Activity: ${activity.javaClass.name}")
        println("Page: ${page ?: "-"}")
        if (dialog != null) println("Dialog: ${dialog.first}: ${dialog.second}")
    }
}
