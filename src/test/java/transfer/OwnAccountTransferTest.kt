/*
 * Drives the own-account transfer screen in Robolectric, logging in before each test. open builds
 * the activity and waits for the accounts and limit to load. The view helpers read spinners, texts
 * and field errors by id, and press clicks before the next check. The tests check a confirmed
 * transfer, the form's own refusals, and a server refusal that leaves the screen open.
 */
package transfer

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatSpinner
import api.AccountApi
import app.coroutines.AppUtils
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testsupport.BankTestBase
import transfer.ui.OwnAccountTransferFragment
import transfer.ui.OwnAccountTransferVerificationFragment
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_payment.OwnAccountTransfer
import za.co.zaldetec.finbond.models.SessionModel
import za.co.zaldetec.finbond.models.request_and_responses.ChangeAccountLimitRequestModel

@RunWith(RobolectricTestRunner::class)
class OwnAccountTransferTest : BankTestBase() {
    private lateinit var activity: OwnAccountTransfer

    /**
     * open() and the direct AccountApi call both need the session this creates.
     */
    @Before
    fun logIn() = loggedIn()

    /** Opens the transfer as the dashboard does and waits for the accounts and the From account's limit. */
    private fun open(selectedAccount: String? = null) {
        val intent = Intent(app, OwnAccountTransfer::class.java).putExtra("SELECTED_ACCOUNT", selectedAccount)
        activity = Robolectric.buildActivity(OwnAccountTransfer::class.java, intent).setup().get()
        // Accounts and limit arrive asynchronously. Three To entries and a filled limit text count
        // as loaded.
        waitFor("accounts and limit") { spinner(R.id.selectCardToSpinner).count == 3 && text(R.id.limitTextView).isNotEmpty() }
    }

    /**
     * The !! fails the test at once on a missing id instead of passing null on.
     */
    private fun <T : View> view(id: Int): T = activity.findViewById<T>(id)!!
    private fun spinner(id: Int) = view<AppCompatSpinner>(id)
    private fun text(id: Int) = view<TextView>(id).text.toString()
    private fun error(id: Int) = view<TextInputLayout>(id).error?.toString()
    /**
     * The current step is whichever fragment fills containerAccountTransfer: the entry form or the
     * verification step.
     */
    private fun step() = activity.supportFragmentManager.findFragmentById(R.id.containerAccountTransfer)
    /**
     * The wait's condition is already true, so it ends at its first check.
     */
    private fun press(id: Int) { view<View>(id).performClick(); waitFor("step") { true } }
    private fun amount(digits: String) = view<TextView>(R.id.enterAmountEditText).setText(digits)

    /** The newest dialog with a message (the progress overlay has none), once it is shown. */
    private fun message(): String {
        var text = ""
        waitFor("a dialog with a message") {
            val dialog = ShadowDialog.getLatestDialog() as? AlertDialog
            // A dialog of another type, a hidden one or an empty message leaves text empty, so the
            // wait goes on.
            text = dialog?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString().orEmpty()
            text.isNotEmpty()
        }
        return text
    }

    @Test
    fun transfersBetweenOwnAccounts() {
        open("20011223302")
        assertEquals("Savings  20011223302", spinner(R.id.selectCardFromSpinner).selectedItem.toString())
        // Preselecting From leaves To on a different account.
        assertEquals("32 Day Notice  20011223303", spinner(R.id.selectCardToSpinner).selectedItem.toString())
        assertEquals("R 3,000.00", text(R.id.limitTextView))
        // Digits count as cents: 150000 shows as 1,500.00 on verification, under the R 3,000.00
        // limit.
        amount("150000")

        press(R.id.nextBtn)
        assertTrue(step() is OwnAccountTransferVerificationFragment)
        assertEquals("Savings", text(R.id.nameCardTextView))
        assertEquals("20011223302", text(R.id.cardNoFromTextView))
        assertEquals("20011223303", text(R.id.cardNoToTextView))
        assertEquals("1,500.00", text(R.id.paymentAmountTextView))
        press(R.id.backBtn)
        assertTrue(step() is OwnAccountTransferFragment)
        // Back on verification, so the next press confirms the transfer.
        press(R.id.nextBtn)

        press(R.id.nextBtn)
        assertEquals(app.getString(R.string.payments_complete), message())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The dialog's positive button ends the activity.
        waitFor("the screen to close") { activity.isFinishing }
    }

    @Test
    fun refusesSameAccountEmptyAmountAndPastLimit() {
        // Without the extra, From and To start on the same account and the amount is empty, so
        // both errors show at once.
        open()
        press(R.id.nextBtn)
        assertEquals(app.getString(R.string.own_account_transfer_duplicate_account), error(R.id.selectCardToTextInputLayout))
        assertEquals(app.getString(R.string.required_field), error(R.id.enterAmountTextInputLayout))

        spinner(R.id.selectCardToSpinner).setSelection(1)
        // 500001 is R 5,000.01, above the default From account's limit.
        amount("500001")
        press(R.id.nextBtn)
        assertEquals(null, error(R.id.selectCardToTextInputLayout))
        assertEquals(app.getString(R.string.amount_greater_than_limit_error), error(R.id.enterAmountTextInputLayout))
        // While any field shows an error, the form does not advance.
        assertTrue(step() is OwnAccountTransferFragment)
    }

    @Test
    fun showsTheServersRefusalPastTheBalance() {
        // The Everyday account's own transaction limit raised above its balance (R 12,350.00)
        val session = SessionModel(preferences.sessionID, DEVICE, ID_NUMBER, CLIENT_NUMBER, CELL_NUMBER)
        // execute() runs synchronously, so the new limit is stored before the screen reads it.
        AppUtils.retrofitProvider.getRetrofit().create(AccountApi::class.java)
            .changeAccountLimit(ChangeAccountLimitRequestModel(session, "20011223301", "LT001", 25000.0)).execute()
        open()
        assertEquals("R 25,000.00", text(R.id.limitTextView))
        spinner(R.id.selectCardToSpinner).setSelection(1)
        // R 15,000.00 is under the raised limit but above the balance. Bank checks limits before
        // funds, so the balance refusal is the one shown.
        amount("1500000")
        press(R.id.nextBtn)
        press(R.id.nextBtn)
        assertEquals("The available balance of account 20011223301 is too low.", message())
        // Unlike the success dialog, a refusal leaves the screen open.
        assertFalse(activity.isFinishing)
    }
}
