/*
 * Runs the single-beneficiary payment screen under Robolectric against the bank stub: account and
 * limit, beneficiary, references and amount, review, then payment. toStepThree logs in, checks the
 * limit, picks a beneficiary by the name on its row and stops at step three. enter fills the
 * references and amount. The view helper reads views from the fragment in the single-beneficiary
 * container. restartBankWith swaps the stub for one started on an edited seed, so it is called
 * before the screen makes its calls.
 */
package payments

import android.content.Intent
import app.coroutines.AppUtils
import bankstub.BankStub
import java.io.File
import java.time.Duration
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.BankTestBase
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_payment.PayBeneficiaryActivity

@RunWith(RobolectricTestRunner::class)
class PayBeneficiaryTest : BankTestBase() {

    /** As waitFor, with the clock moving too, so that layouts (and a spinner's first selection) happen. */
    private fun until(what: String, condition: () -> Boolean) =
        waitFor(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); condition() }

    private fun open(): PayBeneficiaryActivity =
        Robolectric.buildActivity(PayBeneficiaryActivity::class.java, Intent(app, PayBeneficiaryActivity::class.java)).setup().get()

    /**
     * Clicks next, then runs every main looper task already due, without moving the clock.
     */
    private fun PayBeneficiaryActivity.next() { findViewById<View>(R.id.nextBtn)!!.performClick(); shadowOf(Looper.getMainLooper()).idle() }
    /**
     * Views are looked up in the current step's fragment only, so an id from another step gives
     * null.
     */
    private fun PayBeneficiaryActivity.view(id: Int) = supportFragmentManager.findFragmentById(R.id.containerSingleBeneficiary)!!.requireView().findViewById<View>(id)
    private fun PayBeneficiaryActivity.type(id: Int, text: String) = (view(id) as TextInputEditText).setText(text)
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog?

    /** Steps 1 and 2: the first account (its limit shown), then the beneficiary named. */
    private fun toStepThree(name: String): PayBeneficiaryActivity {
        loggedIn()
        val activity = open()
        // The limit arrives from the bank, so it is awaited before it is checked.
        until("the limit") { !(activity.view(R.id.limitTextView) as TextView).text.isNullOrBlank() }
        assertEquals("R 5,000.00", (activity.view(R.id.limitTextView) as TextView).text.toString())
        activity.next()
        val list = activity.view(R.id.beneficiaryRecyclerView) as RecyclerView
        // The three beneficiaries from the seed must reach the adapter before any row can be read.
        until("the beneficiaries") { list.adapter?.itemCount == 3 }
        // The list is measured and laid out by hand in a tall box, so a child view exists for each
        // row.
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.nameTextView)!!.text == name }
        // Ticking the row selects that beneficiary for payment.
        row.findViewById<View>(R.id.tickImageButton)!!.performClick()
        activity.next()
        // Reaching step three shows that the pick was accepted.
        assertEquals(3, activity.currentStep)
        return activity
    }

    private fun PayBeneficiaryActivity.enter(amountDigits: String) {
        type(R.id.beneficiaryRefEditText, "Rent Flat 3")
        type(R.id.ownStatementRefEditText, "Rent")
        // Digits are typed as cents, so 123456 becomes R 1,234.56.
        type(R.id.amountEditText, amountDigits)
        next()
    }

    @Test
    fun paysOneBeneficiary() {
        val activity = toStepThree("Thabo Nkosi")
        activity.enter("123456")
        assertEquals(4, activity.currentStep)
        assertEquals("Thabo Nkosi", (activity.view(R.id.nameTextView) as TextView).text.toString())
        assertEquals("R 1,234.56", (activity.view(R.id.totalAmountTextView) as TextView).text.toString())
        activity.next()
        until("the payment") { dialogMessage() == app.getString(R.string.payment_complete) }
        // Confirming the completion dialog finishes the screen.
        dialog()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun nextIsRefusedWithoutAnAccount() {
        // Not logged in: the bank refuses the account list, so no account can be chosen.
        val activity = open()
        // Without a login the stub answers the account list with a no-session refusal, shown as a
        // dialog.
        until("the refusal") { dialogMessage() == "No session: please log in." }
        dialog()!!.dismiss()
        activity.next()
        assertEquals(1, activity.currentStep)
        // Next leaves the screen at step one, with the account field marked as required.
        assertEquals(app.getString(R.string.required_field), (activity.view(R.id.accountTextInputLayout) as TextInputLayout).error)
    }

    @Test
    fun referencesAndAmountAreChecked() {
        val activity = toStepThree("Thabo Nkosi")
        fun error(id: Int) = (activity.view(id) as TextInputLayout).error?.toString()
        // With nothing typed, all three fields carry the same required error, so the distinct list
        // has one entry.
        activity.next()
        assertEquals(listOf(app.getString(R.string.required_field)), listOf(R.id.beneficiaryRefInputLayout, R.id.ownStatementRefInputLayout, R.id.amountInputLayout).map { error(it) }.distinct())
        activity.enter("0")
        assertEquals(app.getString(R.string.must_be_greater_than_0), error(R.id.amountInputLayout))
        // 500001 cents is 5,000.01, one cent over the 5,000.00 limit; 500000 is the limit itself
        // and goes on to review.
        activity.enter("500001")
        assertEquals(app.getString(R.string.amount_greater_than_limit_error), error(R.id.amountInputLayout))
        assertEquals(3, activity.currentStep)
        activity.enter("500000")
        assertEquals(4, activity.currentStep)
    }

    @Test
    fun aDuplicateIsAcknowledgedAndSentAgain() {
        val activity = toStepThree("Thabo Nkosi")
        // 45000 cents is 450.00, and the same payment is then sent a second time.
        activity.enter("45000")
        activity.next()
        until("the first payment") { dialogMessage() == app.getString(R.string.payment_complete) }
        dialog()!!.dismiss()
        activity.next()
        until("the duplicate warning") { dialogMessage() == app.getString(R.string.duplicate_message) }
        dialog()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        until("the acknowledged payment") { dialogMessage() == app.getString(R.string.payment_complete) }
    }

    @Test
    fun theBanksRefusalShowsItsMessage() {
        // The account holds less than the payment: the bank refuses, and its message is shown.
        restartBankWith { it.replace("\"availableBalance\": \"12350.00\"", "\"availableBalance\": \"100.00\"") }
        val activity = toStepThree("Thabo Nkosi")
        // 20000 cents is 200.00, above the 100.00 the edited seed leaves in the account.
        activity.enter("20000")
        activity.next()
        // The bank's message arrives in a snackbar rather than a dialog.
        until("the refusal") { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text != null }
        assertEquals("The available balance of account 20011223301 is too low.",
            activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!.text.toString())
    }

    private fun restartBankWith(edit: (String) -> String) {
        bank.stop()
        // The seed file is read, edited and written to a temp file that is deleted on exit.
        val seed = File.createTempFile("bank", ".json").apply { deleteOnExit(); writeText(edit(File("stubs/bank.json").readText())) }
        System.setProperty("bankstub.data", seed.path)
        // Port 0 lets the stub take any free port; the property is cleared in finally so later
        // starts use the default seed.
        try { bank = BankStub.start(0) } finally { System.clearProperty("bankstub.data") }
        System.setProperty("finbond.api.url", "http://127.0.0.1:${bank.port()}/")
        // Both cached clients are dropped so the app builds new ones aimed at the new port.
        AppUtils.retrofit = null
        AppUtils.okHttpClient = null
    }
}
