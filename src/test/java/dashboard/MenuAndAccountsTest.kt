/*
 * Robolectric tests of the settings menu, the accounts screen and notification history, using
 * BankTestBase and the helpers from DashboardTest. settings() opens the settings tab of a
 * logged-in home screen, and open() clicks a button and returns the intent it started. accounts()
 * starts the accounts screen from the intent sent by the account management button. Logout is
 * tested by catching System.exit through a temporary SecurityManager.
 */
package dashboard

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.BankTestBase
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_dashboard.BottomNavigationActivity
import za.co.zaldetec.finbond.feature_notifications.NotificationHistoryActivity
import za.co.zaldetec.finbond.feature_transactions.TransactionsActivity
import java.security.Permission
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MenuAndAccountsTest : BankTestBase() {

    private fun settings(): BottomNavigationActivity {
        loggedIn()
        val activity = Robolectric.buildActivity(BottomNavigationActivity::class.java).setup().get()
        activity.v<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_settings
        // appInfoText exists only once the settings page's view is in place, so its presence shows
        // the switch is done.
        waitFor("settings") { activity.findViewById<View>(R.id.appInfoText) != null }
        return activity
    }

    private fun open(activity: BottomNavigationActivity, button: Int): Intent {
        activity.v<View>(button).performClick()
        // nextStartedActivity removes and returns the next started intent, so each open() sees
        // only its own click.
        return shadowOf(activity).nextStartedActivity
    }

    /** The accounts screen, as the settings menu's account management opens it. */
    private fun accounts(): TransactionsActivity =
        Robolectric.buildActivity(TransactionsActivity::class.java, open(settings(), R.id.accountManagementButton)).setup().get()

    @Test
    fun settingsShowTheVersionAndOpenEachOption() {
        val activity = settings()
        assertEquals("v1.01.0002", activity.v<android.widget.TextView>(R.id.appInfoText).text.toString())
        val opened = listOf(R.id.accountManagementButton, R.id.beneficiaryManagementButton, R.id.loginSecurityButton,
            R.id.tsAndCsButton, R.id.visitWebsiteButton).map {
            val next = open(activity, it)
            // In-app screens are read by class name. The two web links start intents with no
            // component, so their target's data string is read from EXTRA_INTENT instead.
            next.component?.shortClassName ?: next.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.dataString
        }
        assertEquals(listOf(".feature_transactions.TransactionsActivity", ".feature_payment.PayBeneficiaryActivity",
            ".feature_profile.ChangeMobilePinActivity", "https://www.company.example/page13.html",
            "https://www.lender.example/page6.html"), opened)
    }

    @Test
    fun logoutClearsTheSessionAndExits() {
        val activity = settings()
        val exits = mutableListOf<Int>()
        // checkExit records the status and throws, which stops the exit. checkPermission allows
        // everything else, including removing this manager in finally.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) {
                exits.add(status)
                throw SecurityException("exit stopped by the test")
            }
        })
        try {
            // The SecurityException from checkExit comes out of performClick, which is what
            // assertThrows expects.
            assertThrows(SecurityException::class.java) { activity.v<View>(R.id.logoutButton).performClick() }
        } finally {
            System.setSecurityManager(null)
        }
        // Exactly one exit, with status 0, and the session id was removed before it.
        assertEquals(listOf(0), exits)
        assertNull(preferences.sessionID)
    }

    @Test
    fun accountsScreenListsTheAccountsAndOpensTheirNotifications() {
        val activity = accounts()
        val list = activity.v<RecyclerView>(R.id.transactionRecyclerView)
        waitFor("accounts") { list.adapter?.itemCount == 3 }
        // Here each balance carries the R prefix, and the progress layout is gone once the list is
        // filled.
        assertEquals(listOf("20011223301 | Everyday Account | R 12,350.00", "20011223302 | Savings | R 30,250.75",
            "20011223303 | 32 Day Notice | R 50,000.00"),
            rows(list, R.id.accountNumberTextView, R.id.accountNameTextView, R.id.availableBalanceTextView))
        assertEquals(View.GONE, activity.v<View>(R.id.transactionRecyclerViewProgressLayout).visibility)
        // Row 2 opens its notification history, with that account number in SELECTED_ACCOUNT.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(NotificationHistoryActivity::class.java.name, next.component!!.className)
        assertEquals("20011223303", next.getStringExtra("SELECTED_ACCOUNT"))
    }

    @Test
    fun notificationHistoryTakesThePickedDateAndGoesBackUp() {
        val intent = Intent(app, NotificationHistoryActivity::class.java).putExtra("SELECTED_ACCOUNT", "20011223303")
        val activity = Robolectric.buildActivity(NotificationHistoryActivity::class.java, intent).setup().get()
        // The up arrow must be shown; the home item then finishes the activity.
        assertTrue(activity.supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0)
        pickDaysAgo(activity.v(R.id.dateFromEditText), 3)
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -3) }
        // The field shows the picked day, three days before today, as dd MMM yyyy in the US
        // locale.
        assertEquals(SimpleDateFormat("dd MMM yyyy", Locale.US).format(day.time),
            activity.v<android.widget.TextView>(R.id.dateFromEditText).text.toString())
        shadowOf(activity).clickMenuItem(android.R.id.home)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun accountsScreenShowsServerErrorsFailuresAndOffline() {
        loggedIn()
        preferences.setSessionID("ended")
        // Three fresh screens, one per failure: an Error in the reply, a stopped bank, then no
        // network. Each one shows its own dialog.
        Robolectric.buildActivity(TransactionsActivity::class.java).setup()
        waitFor("server error") { showing("Your session has ended: please log in again.") != null }
        // Once bank is stopped the call fails outright, and the generic error is expected.
        bank.stop()
        Robolectric.buildActivity(TransactionsActivity::class.java).setup()
        waitFor("failure") { showing(app.getString(R.string.generic_error)) != null }
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        Robolectric.buildActivity(TransactionsActivity::class.java).setup()
        waitFor("offline") { showing(app.getString(R.string.no_connectivity_message)) != null }
    }
}
