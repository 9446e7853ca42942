/*
 * Drives the limits screen under Robolectric against the bank stub started through BankTestBase,
 * checking the two tabs it builds, edits of a row's amount and the dialogs that report each
 * outcome. Every test goes through open, which logs in, starts the activity for one account and
 * waits for both tabs. rows then selects a tab and reads the row views of that tab's list, and
 * save edits the first row of a tab. Amounts are typed in cents, so 750000 saves as 7,500.00. The
 * dialog helper reads only a showing alert with a title, so waits that poll it pass over the
 * progress dialog shown while a call runs.
 */
package limits

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.coroutines.AppUtils
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import testsupport.BankTestBase
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_limits.LimitsActivity
import java.io.File
import java.time.Duration

/** The limits screen as the dashboard opens it for the seed client's Everyday Account. */
@RunWith(RobolectricTestRunner::class)
class LimitsTest : BankTestBase() {

    @Test
    fun showsTheTransactionLimitAndTheDailyLimits() {
        val activity = open()
        val tabs = activity.binding.content.tabs
        // The titles are read from the tab layout in order; anything other than these two means
        // the limits did not load as expected.
        assertEquals(listOf("Transaction limits", "Daily limits"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The transaction tab holds a single row, and its limit is shown with thousands separators
        // and two decimals.
        assertEquals(listOf("5,000.00"), rows(activity, 0).map { it.text(R.id.transactionLimitTextView) })
        assertEquals(
            listOf("Daily payment limit 10,000.00 0.00 10,000.00", "Daily transfer limit 20,000.00 0.00 20,000.00"),
            rows(activity, 1).map {
                // Each daily row joins its name with the limit, used and available amounts; with
                // nothing used yet, available equals the limit.
                listOf(R.id.limitNameTextView, R.id.dailyLimitTextView, R.id.limitUsedTextView, R.id.limitAvailableTextView)
                    .joinToString(" ") { id -> it.text(id) }
            })
    }

    @Test
    fun changesTheTransactionLimit() {
        val activity = open()
        // 750000 cents saves as 7,500.00.
        save(activity, 0, "750000")
        waitFor("the success dialog") { dialog() == "Success: Your limit has been changed." }
        val row = rows(activity, 0).single()
        assertEquals("7,500.00", row.text(R.id.transactionLimitTextView))
        // After the save the row leaves edit mode, so its amount field is hidden again.
        assertEquals(View.GONE, row.view<View>(R.id.amountTextInputLayout).visibility)
    }

    @Test
    fun anUnsafeDeviceIsWarnedAndGetsNoLimits() {
        // The test-keys tag is what makes the screen treat the device as unsafe, as the warning
        // awaited below shows.
        ShadowBuild.setTags("test-keys")
        // No waiting for tabs here, because open would wait for two tabs that are never built.
        val activity = open(wait = false)
        waitFor("the security warning") { dialog().startsWith("Security warning") }
        settle()
        // Both must hold: no tab is built and the activity keeps no limit data once the warning is
        // up.
        assertEquals(0, activity.binding.content.tabs.tabCount)
        assertNull(activity.limitData)
    }

    // The checks these jobs rest on.

    @Test
    fun changesADailyLimit() {
        val activity = open()
        // Edited from the amount the field is filled with: its last digit taken off.
        save(activity, 1, rows(activity, 1)[0].text(R.id.amountEditText).dropLast(1))
        waitFor("the success dialog") { dialog() == "Success: Your limit has been changed." }
        // The saved 1,000.00 is a tenth of the 10,000.00 the row showed, and only the first daily
        // row changed.
        assertEquals("1,000.00", rows(activity, 1)[0].text(R.id.dailyLimitTextView))
        assertEquals("20,000.00", rows(activity, 1)[1].text(R.id.dailyLimitTextView))
    }

    @Test
    fun refusesALimitAboveTheMaximumAndFlagsAnEmptyAmount() {
        val activity = open()
        // 3000000 cents is 30,000.00, above the 25,000.00 maximum in the message, so the bank
        // refuses and the row keeps 5,000.00.
        save(activity, 0, "3000000")
        waitFor("the refusal") { dialog() == "Error: The limit may not be more than the maximum of R25000.00." }
        assertEquals("5,000.00", rows(activity, 0).single().text(R.id.transactionLimitTextView))

        // Emptying the field sets the error as soon as the text changes, without pressing save.
        rows(activity, 0).single().view<TextView>(R.id.amountEditText).text = ""
        assertEquals("Required field", rows(activity, 0).single().view<TextInputLayout>(R.id.amountTextInputLayout).error)

        // An amount typed and then emptied is not sent on either tab: no call, so no progress dialog.
        ShadowDialog.getLatestDialog().dismiss()
        for (tab in 0..1) {
            // Types 150000 and then an empty text into the same field, so the save sees an empty
            // amount.
            save(activity, tab, "150000", "")
            assertEquals("Required field", rows(activity, tab)[0].view<TextInputLayout>(R.id.amountTextInputLayout).error)
            // isShowing is false only while the dismissed refusal is still the latest dialog; a
            // call would have opened a new progress dialog.
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
        }
    }

    @Test
    fun anAccountWithNoTransactionLimitShowsAnEmptyRow() {
        // The stub is stopped and started again on a seed that lacks the transaction limit entry.
        stopBank()
        val seed = File.createTempFile("bank", ".json").apply { deleteOnExit() }
        seed.writeText(File("stubs/bank.json").readText().replace(
            """{"type": "LT001", "kind": "TRANSACTION", "description": "Transaction limit", "amount": "5000.00", "maximum": "25000.00"},""", ""))
        System.setProperty("bankstub.data", seed.path)
        // The property is cleared in finally so it does not carry over to later starts of the
        // stub, even when this start throws.
        try { startBank() } finally { System.clearProperty("bankstub.data") }
        // With no transaction limit the tab still shows one row, marked with two dashes.
        assertEquals(listOf("--"), rows(open(), 0).map { it.text(R.id.transactionLimitTextView) })
    }

    @Test
    fun showsTheFailuresOfTheCalls() {
        // An account number outside the client's list: the bank refuses it and no tabs are built.
        val refused = open("20099999999")
        waitFor("the refusal") { dialog() == "Error: Account 20099999999 is not one of your accounts." }
        assertEquals(0, refused.binding.content.tabs.tabCount)

        val activity = open()
        // The API is pointed at another local address and the cached Retrofit dropped, so the
        // save's call goes there and the generic error is shown.
        System.setProperty("finbond.api.url", "http://127.0.0.1:9/")
        AppUtils.retrofit = null
        save(activity, 1, "100")
        waitFor("the failure dialog") { dialog() == "Error: " + activity.getString(R.string.generic_error) }
    }

    /**
     * Waits for both tabs only for the default account; for any other account the tabs never come,
     * so waiting would not end.
     */
    private fun open(account: String = "20011223301", wait: Boolean = true): LimitsActivity {
        loggedIn()
        val intent = Intent(app, LimitsActivity::class.java).putExtra("SELECTED_ACCOUNT", account)
        // setup runs create, start and resume, so the screen's first calls start here.
        val activity = Robolectric.buildActivity(LimitsActivity::class.java, intent).setup().get()
        if (wait && account == "20011223301") waitFor("the limits") { activity.binding.content.tabs.tabCount == 2 }
        settle()
        return activity
    }

    /** Opens the first row of a tab for editing, types each text in turn and saves. */
    private fun save(activity: LimitsActivity, tab: Int, vararg typed: String) {
        // The edit button turns the row into edit mode; the row is then fetched again through
        // rows, which settles the looper first.
        rows(activity, tab)[0].view<View>(R.id.editImageButton).performClick()
        val row = rows(activity, tab)[0]
        // Each text replaces the one before, so the last one is what gets saved.
        typed.forEach { row.view<TextView>(R.id.amountEditText).text = it }
        row.view<View>(R.id.saveImageButton).performClick()
    }

    /** The rows of a tab (0 transaction, 1 daily) once the tab is shown. */
    private fun rows(activity: LimitsActivity, tab: Int): List<View> {
        // Selecting the tab and idling lets its fragment and list be created before they are read.
        activity.binding.content.tabs.getTabAt(tab)!!.select()
        settle()
        // The fragment list is indexed by tab position, which holds while the fragments are added
        // in tab order.
        val list = activity.supportFragmentManager.fragments[tab].view as RecyclerView
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Runs the main looper tasks that fall due within the next 100 ms of the shadow clock.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun <T : View> View.view(id: Int): T = findViewById<T>(id)!!

    private fun View.text(id: Int) = view<TextView>(id).text.toString()

    /** Title and message of the latest dialog, "" while it is the progress dialog. */
    private fun dialog(): String {
        // A dialog that is not an AlertDialog, such as the progress dialog, gives an empty text.
        val dialog = ShadowDialog.getLatestDialog() as? AlertDialog ?: return ""
        val title = dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text
        val message = dialog.findViewById<TextView>(android.R.id.message)?.text
        // A dismissed alert, or one with no title, also gives an empty text, so waits keep polling
        // until a titled alert shows.
        return if (dialog.isShowing && title != null) "$title: $message" else ""
    }
}
