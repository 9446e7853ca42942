/*
 * Runs the screen for paying several beneficiaries at once under Robolectric against the bank
 * stub. It goes through account and daily limit, the choice of beneficiaries, one amount per row,
 * review and per-beneficiary results. toReview drives steps one to three and can run checks on the
 * amount rows before the last next. rows lays out a step's list and keys its row views by the name
 * they show. The lateinit activity is set by toReview, so view lookups and payEarlierToday, with
 * its session, work only after it. Duplicates are set up by paying one beneficiary the same amount
 * directly through the payment API before the batch is sent.
 */
package payments

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import api.PaymentApi
import app.coroutines.AppUtils
import com.google.android.material.textfield.TextInputEditText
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
import za.co.zaldetec.finbond.feature_payment.PayBeneficiaryActivity
import za.co.zaldetec.finbond.feature_payment.PayMultipleBeneficiariesActivity
import za.co.zaldetec.finbond.models.request_and_responses.AddClientBeneficiaryPaymentRequestModel
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PayMultipleBeneficiariesTest : BankTestBase() {

    private lateinit var activity: PayMultipleBeneficiariesActivity

    private fun until(what: String, condition: () -> Boolean) =
        waitFor(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); condition() }

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog?
    private fun click(view: View?) { view!!.performClick(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
    private fun next() = click(activity.findViewById(R.id.nextBtn))
    /**
     * Reads from the fragment in the container, so it follows the current step; the !! fails at
     * once on an id the step lacks.
     */
    private fun view(id: Int) = activity.supportFragmentManager.findFragmentById(R.id.container)!!.requireView().findViewById<View>(id)!!

    /** The rows of the step's list, laid out; each row by the name it shows. */
    private fun rows(id: Int, count: Int): Map<String, View> {
        val list = view(id) as RecyclerView
        // The row count is awaited first, since the rows arrive from the bank or from the previous
        // step.
        until("$count rows") { list.adapter?.itemCount == count }
        // A tall box lets every row be laid out as a child; with two rows of the same name, only
        // the last is kept.
        list.measure(0, 0); list.layout(0, 0, 1000, 5000)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .associateBy { it.findViewById<TextView>(R.id.nameTextView)!!.text.toString() }
    }

    /** Steps 1 to 3: the first account (its daily limit shown), the beneficiaries named, then their amounts typed. */
    private fun toReview(amounts: Map<String, String>, check: (Map<String, View>) -> Unit = {}) {
        loggedIn()
        activity = Robolectric.buildActivity(PayMultipleBeneficiariesActivity::class.java,
            Intent(app, PayMultipleBeneficiariesActivity::class.java)).setup().get()
        until("the limit") { !(view(R.id.limitsTextView) as TextView).text.isNullOrBlank() }
        // This screen shows the daily limit of 10,000.00, not the 5,000.00 transaction limit.
        assertEquals("R 10,000.00", (view(R.id.limitsTextView) as TextView).text.toString())
        next()
        // Each named beneficiary is ticked in the full list of three.
        amounts.keys.forEach { click(rows(R.id.beneficiaryRecyclerView, 3).getValue(it).findViewById(R.id.tickImageButton)) }
        next()
        // Step three shows one amount row for each beneficiary ticked.
        val rows = rows(R.id.beneficiaryRecyclerView, amounts.size)
        amounts.forEach { (name, digits) -> rows.getValue(name).findViewById<TextInputEditText>(R.id.amountEditText)!!.setText(digits) }
        // check runs after the amounts are typed and before the next that would reach review.
        check(rows)
        next()
    }

    @Test
    fun paysSeveralBeneficiariesAndShowsTheResults() {
        toReview(mapOf("Thabo Nkosi" to "150000", "Metro Electricity" to "85000"))
        assertEquals(4, activity.currentStep)
        // 150000 cents is reviewed as 1,500.00.
        assertEquals("1,500.00", (rows(R.id.beneficiaryRecyclerView, 2).getValue("Thabo Nkosi").findViewById<TextView>(R.id.amountTextView))!!.text)
        next()
        // Results show at step five, with one row per payment.
        until("the results") { activity.currentStep == 5 && (view(R.id.resultsRecyclerView) as RecyclerView).adapter?.itemCount == 2 }
        val results = rows(R.id.resultsRecyclerView, 2)
        assertEquals(setOf("Thabo Nkosi", "Metro Electricity"), results.keys)
        // Every row carries the status text of ZG001.
        results.values.forEach { assertEquals(app.getString(R.string.ZG001), it.findViewById<TextView>(R.id.resultStatusTextView)!!.text) }
    }

    @Test
    fun aBatchWithOneFailureShowsItsReason() {
        // Within the daily limit the app checks, but past the bank's transaction limit for one.
        toReview(mapOf("Thabo Nkosi" to "600000", "Metro Electricity" to "10000"))
        next()
        until("the results") { activity.currentStep == 5 && (view(R.id.resultsRecyclerView) as RecyclerView).adapter?.itemCount == 2 }
        val results = rows(R.id.resultsRecyclerView, 2)
        // 600000 plus 10000 cents is 6,100.00, within the daily 10,000.00, but the 6,000.00
        // payment passes the 5,000.00 transaction limit, so only that one fails.
        assertEquals(app.getString(R.string.failed), results.getValue("Thabo Nkosi").findViewById<TextView>(R.id.resultStatusTextView)!!.text)
        assertEquals("The amount is more than the transaction limit of R5000.00.",
            results.getValue("Thabo Nkosi").findViewById<TextView>(R.id.errorTextView)!!.text)
        assertEquals(app.getString(R.string.ZG001), results.getValue("Metro Electricity").findViewById<TextView>(R.id.resultStatusTextView)!!.text)
    }

    @Test
    fun aDuplicateInTheBatchIsAcknowledgedAndSentAgainAlone() {
        toReview(mapOf("Thabo Nkosi" to "45000", "Metro Electricity" to "10000"))
        // Must follow toReview, which sets the activity whose session it uses.
        payEarlierToday()
        next()
        until("the duplicate warning") { dialogMessage() == app.getString(R.string.duplicate_message) }
        // Metro Electricity was paid: only Thabo Nkosi is left to send again.
        assertEquals(setOf("Thabo Nkosi"), rows(R.id.beneficiaryRecyclerView, 1).keys)
        // Confirming sends only the remaining payment, so a single result row follows.
        click(dialog()!!.getButton(AlertDialog.BUTTON_POSITIVE))
        until("the results") { activity.currentStep == 5 && (view(R.id.resultsRecyclerView) as RecyclerView).adapter?.itemCount == 1 }
        assertEquals(app.getString(R.string.ZG001), rows(R.id.resultsRecyclerView, 1).getValue("Thabo Nkosi").findViewById<TextView>(R.id.resultStatusTextView)!!.text)
    }

    /** The same payment to Thabo Nkosi as the tests make, made earlier today. */
    private fun payEarlierToday() {
        // execute sends the call synchronously, so the earlier payment exists before the batch
        // goes out; 450.0 matches the 45000 cents typed in the tests.
        AppUtils.retrofitProvider.getRetrofit().create(PaymentApi::class.java).addClientBeneficiaryPayment(
            AddClientBeneficiaryPaymentRequestModel(activity.sessionModel, "B0001", "20011223301", "Rent Flat 3", "Rent", 450.0, false)).execute()
    }

    @Test
    fun amountRowsAndTheTotalAreChecked() {
        // The amounts are 6,000.00, 5,000.00 and 1.00.
        toReview(mapOf("Thabo Nkosi" to "600000", "Metro Electricity" to "500000", "Lerato Dlamini" to "100")) { rows ->
            // "Use the last payment" locks the amount to it; unticked, the amount can be typed again.
            val last = rows.getValue("Metro Electricity").findViewById<View>(R.id.lastPaymentCheckBox)!!
            click(last)
            val amount = rows.getValue("Metro Electricity").findViewById<TextInputEditText>(R.id.amountEditText)!!
            // Ticking the box fills the field with the last payment, 850.00, and disables it.
            assertEquals("850.00", amount.text.toString())
            assertFalse(amount.isEnabled)
            click(last)
            assertTrue(amount.isEnabled)
            amount.setText("500000")
            // An amount emptied again stops the step at its required fields.
            val thabo = rows.getValue("Thabo Nkosi").findViewById<TextInputEditText>(R.id.amountEditText)!!
            thabo.setText("")
            next()
            // An empty amount stops the step with a dialog asking for the required fields.
            assertEquals(app.getString(R.string.required_fields), dialogMessage())
            // The amount is restored so that, once the row is removed, only the total stops the
            // step.
            thabo.setText("600000")
            // Removing a row offers to undo it.
            click(rows.getValue("Lerato Dlamini").findViewById(R.id.removeImageButton))
            assertEquals(app.getString(R.string.beneficiary_removed), activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!.text.toString())
            // The snackbar's undo brings the row back, so the list has three rows again before
            // that row is removed for good.
            click(activity.findViewById(com.google.android.material.R.id.snackbar_action))
            click(rows(R.id.beneficiaryRecyclerView, 3).getValue("Lerato Dlamini").findViewById(R.id.removeImageButton))
        }
        // 6,000 + 5,000 is past the daily limit of 10,000.
        assertEquals(3, activity.currentStep)
        // The remaining 11,000.00 keeps the screen at step three, with the total-over-limit
        // dialog.
        assertEquals(app.getString(R.string.total_amount_greater_than_limit_error), dialogMessage())
    }

    @Test
    fun removingEveryRowStopsTheStep() {
        // Removing the only row leaves no beneficiaries, so next is refused.
        toReview(mapOf("Thabo Nkosi" to "10000")) { rows -> click(rows.getValue("Thabo Nkosi").findViewById(R.id.removeImageButton)) }
        assertEquals(3, activity.currentStep)
        assertEquals(app.getString(R.string.no_beneficiaries_error), dialogMessage())
    }

    @Test
    fun oneBeneficiaryIsPaidAfterADuplicateIsAcknowledged() {
        toReview(mapOf("Thabo Nkosi" to "45000", "Metro Electricity" to "10000"))
        payEarlierToday()
        // The row's own pay button sends just that one payment.
        click(rows(R.id.beneficiaryRecyclerView, 2).getValue("Thabo Nkosi").findViewById(R.id.payButton))
        until("the duplicate warning") { dialogMessage() == app.getString(R.string.duplicate_message) }
        click(dialog()!!.getButton(AlertDialog.BUTTON_POSITIVE))
        until("the payment") { dialogMessage() == app.getString(R.string.payment_complete) }
        // The paid row leaves the list, and the other stays for the batch.
        assertEquals(setOf("Metro Electricity"), rows(R.id.beneficiaryRecyclerView, 1).keys)
    }

    @Test
    fun bothPaymentScreensWarnOnAnUnsafeDevice() {
        ShadowBuild.setTags("test-keys")
        for (screen in listOf(PayBeneficiaryActivity::class.java, PayMultipleBeneficiariesActivity::class.java)) {
            // Cleared on each pass so the check sees only the dialogs of the screen just built.
            ShadowDialog.reset()
            // The tags were set before either screen was built, so both see an unsafe device.
            Robolectric.buildActivity(screen, Intent(app, screen)).setup()
            until("the warning on ${screen.simpleName}") {
                ShadowDialog.getShownDialogs().any { (it as AlertDialog).findViewById<TextView>(android.R.id.message)?.text == app.getString(R.string.security_warning_message) }
            }
        }
    }
}
