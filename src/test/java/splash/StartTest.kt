/*
 * Checks where a cold start through InitialSplashActivity ends. A new device reaches the first
 * registration page and a registered one the login page. A refused stored identity or a missing
 * network leaves an error dialog over the initial screen. page reads the fragment at the pager's
 * current position for a given SplashActivity.
 */
package splash

import android.net.ConnectivityManager
import app.splash.AlternateVerificationFragment
import app.splash.LoginFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.BankTestBase
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_splash.InitialSplashActivity
import za.co.zaldetec.finbond.feature_splash.SplashActivity

@RunWith(RobolectricTestRunner::class)
class StartTest : BankTestBase() {

    private fun page(activity: SplashActivity) =
        (activity.binding.content.splashViewPager.adapter as app.fragments.pager.SplashPagerAdapter)
            .getItem(activity.binding.content.splashViewPager.currentItem)

    @Test
    fun newDeviceLandsOnTheFirstRegistrationPage() {
        val activity = launchApp() as SplashActivity
        assertTrue(page(activity) is AlternateVerificationFragment)
        // No session is stored after a first start.
        assertEquals(null, preferences.sessionID)
    }

    @Test
    fun registeredDeviceLandsOnTheLoginPage() {
        loggedIn()
        val activity = launchApp() as SplashActivity
        assertTrue(page(activity) is LoginFragment)
        assertEquals("REGISTERED", preferences.userStatus)
    }

    @Test
    fun serverErrorAtStartIsShownInADialog() {
        // Identity stored from an earlier registration that the bank does not know: its Error.
        preferences.setValues(listOf("zzyy" to "99999999", "zzzx" to ID_NUMBER, "zzzw" to CELL_NUMBER))
        // The dialog shows before any SplashActivity is started, so launchApp returns the initial
        // activity.
        assertTrue(launchApp() is InitialSplashActivity)
        val (title, message) = latestDialogText()
        assertEquals(app.getString(R.string.error), title)
        assertEquals("The details given do not match our records.", message)
    }

    @Test
    fun offlineStartShowsTheNoConnectivityDialog() {
        // With no active network the start shows the no_connectivity dialog, which is read here by
        // its title.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        assertTrue(launchApp() is InitialSplashActivity)
        assertEquals(app.getString(R.string.no_connectivity), latestDialogText().first)
    }
}
