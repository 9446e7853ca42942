/*
 * Robolectric tests of the logged-in home screen: its three tabs, the account list, account
 * details and renaming, history by date, the dashboard actions and error dialogs. Each test builds
 * BottomNavigationActivity after loggedIn(), then polls with waitFor until the asynchronous
 * replies have filled the views. It then asserts on view texts and on the intents the activity
 * starts. The top-level helpers find views, read RecyclerView rows as joined text, find dialogs by
 * their message and pick dates; MenuAndAccountsTest reuses them.
 */
package dashboard

import accountdetails.DashboardActionsFragment
import accountdetails.DashboardFragment
import accountdetails.MenuFragment
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface.BUTTON_POSITIVE
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.profile.ProfileHolderFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import testsupport.BankTestBase
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_dashboard.BottomNavigationActivity
import za.co.zaldetec.finbond.feature_payment.PayBeneficiaryActivity
import za.co.zaldetec.finbond.models.request_and_responses.ListAccountDataModel
import java.time.Duration
import java.util.Calendar

/**
 * The !! makes a missing view fail at the lookup itself rather than as a later null error.
 */
fun <T : View> View.v(id: Int): T = findViewById<T>(id)!!
fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!

/** Rows of a list, each as the texts of the given views joined by " | ". */
fun rows(list: RecyclerView, vararg ids: Int): List<String> =
    (0 until (list.adapter?.itemCount ?: 0)).map { i ->
        val row = list.findViewHolderForAdapterPosition(i)!!.itemView
        // Only bound rows have a view holder, so every row must be laid out, or the !! fails. A
        // row reads like "20011223301 | Everyday Account | 12,350.00".
        ids.joinToString(" | ") { row.v<TextView>(it).text.toString() }
    }

fun latestDialog() = ShadowDialog.getLatestDialog()

/** The dialog on screen that shows this message, if any. */
fun showing(text: String) = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && message(it) == text }

/**
 * android.R.id.message is where AlertDialog puts its message text. The result is null for a null
 * dialog or for one without that view.
 */
fun message(dialog: android.app.Dialog?) = dialog?.findViewById<TextView>(android.R.id.message)?.text?.toString()

/** Picks a day in the date picker the click opened, days before today. */
fun pickDaysAgo(field: View, days: Int) {
    // The click must open a DatePickerDialog, which then becomes the latest dialog.
    field.performClick()
    val picker = latestDialog() as DatePickerDialog
    // Today minus days: with 45, the picker gets the date 45 days back. The month is zero-based,
    // as both Calendar and DatePickerDialog use it.
    val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -days) }
    picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
    picker.getButton(BUTTON_POSITIVE).performClick()
    // Runs the work posted by the OK click before the caller asserts.
    shadowOf(Looper.getMainLooper()).idle()
}

@RunWith(RobolectricTestRunner::class)
class DashboardTest : BankTestBase() {

    private fun home(): BottomNavigationActivity {
        // loggedIn() runs before the activity is built, so its state is in place when onCreate
        // runs.
        loggedIn()
        return Robolectric.buildActivity(BottomNavigationActivity::class.java).setup().get()
    }

    /** The dashboard with its accounts listed and the first account's details loaded. */
    private fun dashboard(): BottomNavigationActivity {
        val activity = home()
        // The two waits set the order: three accounts listed, then three transaction rows for the
        // first account, which loads without a click.
        waitFor("accounts") { activity.findViewById<RecyclerView>(R.id.accountRecyclerView)?.adapter?.itemCount == 3 }
        waitFor("first account") { rows(activity.v(R.id.transactionsRecyclerView), R.id.descriptionTextView).size == 3 }
        return activity
    }

    private fun selectAccount(activity: Activity, row: Int) =
        activity.v<RecyclerView>(R.id.accountRecyclerView).findViewHolderForAdapterPosition(row)!!.itemView.performClick()

    private fun tab(activity: Activity, index: Int) = activity.v<TabLayout>(R.id.dashboardTabLayout).getTabAt(index)!!.select()

    private fun text(activity: Activity, id: Int) = activity.v<TextView>(id).text.toString()

    @Test
    fun bottomNavigationSwitchesDashboardProfileAndSettings() {
        val activity = home()
        val navigation = activity.v<BottomNavigationView>(R.id.bottomNavigationView)
        fun shown() = activity.supportFragmentManager.findFragmentById(R.id.navHostContainer)
        waitFor("dashboard") { shown() is DashboardFragment }
        // Setting selectedItemId acts like a tap, so each wait checks that the fragment in
        // navHostContainer has been swapped.
        navigation.selectedItemId = R.id.navigation_settings
        waitFor("settings") { shown() is MenuFragment }
        navigation.selectedItemId = R.id.navigation_profile
        waitFor("profile") { shown() is ProfileHolderFragment }
        navigation.selectedItemId = R.id.navigation_dashboard
        waitFor("dashboard again") { shown() is DashboardFragment }
    }

    @Test
    fun anUnsafeDeviceGetsTheSecurityWarning() {
        // With test-keys build tags, opening home is expected to show the security warning dialog.
        ShadowBuild.setTags("test-keys")
        home()
        waitFor("warning") { showing(app.getString(R.string.security_warning_message)) != null }
    }

    @Test
    fun accountsAreListedWithTheirBalances() {
        val activity = home()
        val list = activity.v<RecyclerView>(R.id.accountRecyclerView)
        waitFor("accounts") { list.adapter?.itemCount == 3 }
        // Balances here carry no currency prefix, unlike the accounts screen in
        // MenuAndAccountsTest.
        assertEquals(listOf("20011223301 | Everyday Account | 12,350.00", "20011223302 | Savings | 30,250.75",
            "20011223303 | 32 Day Notice | 50,000.00"),
            rows(list, R.id.accountNumberTextView, R.id.accountNameTextView, R.id.availableBalanceTextView))
    }

    @Test
    fun aSelectedAccountShowsItsDetailsReadOnly() {
        val activity = dashboard()
        // Tab 2 holds the account detail fields. The first account's name shows there before any
        // row is clicked.
        tab(activity, 2)
        waitFor("first account's details") { text(activity, R.id.nameEditText) == "Everyday Account" }
        selectAccount(activity, 1)
        waitFor("savings details") { text(activity, R.id.nameEditText) == "Savings" }
        assertEquals("30,250.75", text(activity, R.id.currentBalanceEditText))
        assertEquals(app.getString(R.string.ZG001), text(activity, R.id.statusEditText))
        assertEquals("NORTHWIND SAVINGS", text(activity, R.id.productEditText))
        assertFalse(activity.v<View>(R.id.statusEditText).isEnabled)
        assertFalse(activity.v<View>(R.id.availableBalanceEditText).isEnabled)
    }

    @Test
    fun renamingAnAccountReloadsTheListAndAnEmptyNameIsRefused() {
        val activity = dashboard()
        tab(activity, 2)
        waitFor("details") { text(activity, R.id.nameEditText) == "Everyday Account" }
        activity.v<View>(R.id.editAccountNameButton).performClick()
        val dialog = latestDialog() as AlertDialog
        val name = dialog.findViewById<TextView>(R.id.editText)!!
        assertEquals("Everyday Account", name.text.toString())
        // A single space counts as empty: OK sets the required-field error and leaves the dialog
        // open.
        name.text = " "
        dialog.getButton(BUTTON_POSITIVE).performClick()
        assertEquals(app.getString(R.string.required_field), dialog.findViewById<TextInputLayout>(R.id.textInputLayout)!!.error)
        assertTrue(dialog.isShowing)
        name.text = "Holiday Fund"
        dialog.getButton(BUTTON_POSITIVE).performClick()
        val changed = app.getString(R.string.name_changed_successfully)
        waitFor("success") { showing(changed) != null }
        (showing(changed) as AlertDialog).getButton(BUTTON_POSITIVE).performClick()
        // After the success dialog is closed, both the list's first row and the details field take
        // the new name.
        waitFor("reloaded list") {
            rows(activity.v(R.id.accountRecyclerView), R.id.accountNameTextView).firstOrNull() == "Holiday Fund"
        }
        waitFor("details") { text(activity, R.id.nameEditText) == "Holiday Fund" }
    }

    @Test
    fun transactionHistoryFollowsThePickedDates() {
        val activity = dashboard()
        val list = activity.v<RecyclerView>(R.id.transactionsRecyclerView)
        selectAccount(activity, 2)
        // Row 2's default range shows only Interest. Moving the start back 45 days adds Deposit,
        // and moving the end back 20 days leaves only Deposit. So Interest falls within the last
        // 20 days, and Deposit between 20 and 45 days back.
        waitFor("last month") { rows(list, R.id.descriptionTextView) == listOf("Interest") }
        assertEquals("1,000.00", rows(list, R.id.amountTextView).single())
        pickDaysAgo(activity.v(R.id.dateFromEditText), 45)
        waitFor("from 45 days ago") { rows(list, R.id.descriptionTextView) == listOf("Interest", "Deposit") }
        pickDaysAgo(activity.v(R.id.dateToEditText), 20)
        waitFor("to 20 days ago") { rows(list, R.id.descriptionTextView) == listOf("Deposit") }
    }

    @Test
    fun eachDashboardActionOpensItsScreen() {
        val activity = dashboard()
        val dashboard = activity.supportFragmentManager.findFragmentById(R.id.navHostContainer)!!
        val actions = dashboard.childFragmentManager.fragments.filterIsInstance<DashboardActionsFragment>().single().view as RecyclerView
        // nextStartedActivity removes the intent it returns, so each click is read on its own. All
        // five intents carry the first account, 20011223301.
        val opened = (0 until 5).map { row ->
            actions.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
            val next = shadowOf(activity).nextStartedActivity
            next.component!!.shortClassName + " " + next.getStringExtra("SELECTED_ACCOUNT")
        }
        assertEquals(listOf(".feature_payment.OnceOffPaymentActivity", ".feature_payment.OwnAccountTransfer",
            ".feature_payment.PayBeneficiaryActivity", ".feature_payment.PayMultipleBeneficiariesActivity",
            ".feature_limits.LimitsActivity").map { "$it 20011223301" }, opened)
        // From Savings, paying a beneficiary opens on Savings and its limit.
        selectAccount(activity, 1)
        // Action 2 pays a beneficiary, and its intent is used to build PayBeneficiaryActivity
        // directly.
        actions.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val pay = Robolectric.buildActivity(PayBeneficiaryActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // Each poll advances the main looper clock by 20 ms, so delayed posts run before the limit
        // text is checked.
        waitFor("the limit") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); text(pay, R.id.limitTextView).isNotBlank() }
        assertEquals("Savings", (pay.v<Spinner>(R.id.accountSpinner).selectedItem as ListAccountDataModel).accountName)
        assertEquals("R 3,000.00", text(pay, R.id.limitTextView))
    }

    @Test
    fun errorsOfTheAccountCallsAreShown() {
        // A server Error in a 200 reply: the session has ended.
        val activity = dashboard()
        // The session id is changed, so the next account calls get the session-ended Error in
        // their replies.
        preferences.setSessionID("ended")
        pickDaysAgo(activity.v(R.id.dateFromEditText), 45)
        val ended = "Your session has ended: please log in again."
        waitFor("history error") { showing(ended) != null }
        (showing(ended) as AlertDialog).getButton(BUTTON_POSITIVE).performClick()
        // Closing and idling first means the next wait can only match a new dialog, since
        // showing() looks only at dialogs still on screen.
        shadowOf(Looper.getMainLooper()).idle()
        selectAccount(activity, 1)
        waitFor("account error") { showing(ended) != null }
        // Offline: the list is not asked for.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // Built after the network is removed, so only the connectivity dialog is expected.
        Robolectric.buildActivity(BottomNavigationActivity::class.java).setup()
        waitFor("offline") { showing(app.getString(R.string.no_connectivity_message)) != null }
    }
}
