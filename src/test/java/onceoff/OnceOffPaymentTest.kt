/*
 * Walks the once-off payment screen under Robolectric through its steps against the bank stub:
 * amount within the account limit, recipient and bank, optional notice, review and payment. A
 * Before hook logs in and starts the activity for the default account, and step reads whichever
 * fragment currently fills the payment container. stepOne and stepTwo each wait for their data
 * from the bank before typing. next clicks the shared next button and lets the looper settle.
 * until keeps advancing the main looper's clock while it polls, so spinners and layouts catch up.
 * Amounts are typed in cents, so 15000 reaches review as 150.00.
 */
package onceoff

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.branch.ui.OnceOffPaymentStepOneFragment
import app.branch.ui.OnceOffPaymentStepTwoFragment
import app.branch.ui.PaymentNoticeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import testsupport.BankTestBase
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_payment.OnceOffPaymentActivity
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OnceOffPaymentTest : BankTestBase() {
    /**
     * Reassigned by tests that build their own screen, so the helpers always act on the latest
     * activity.
     */
    private lateinit var activity: OnceOffPaymentActivity

    @Before
    fun open() {
        loggedIn()
        // As the dashboard's "Once-off payment" action starts it, with the account in view.
        val intent = Intent(app, OnceOffPaymentActivity::class.java).putExtra("SELECTED_ACCOUNT", "20011223301")
        activity = Robolectric.buildActivity(OnceOffPaymentActivity::class.java, intent).setup().get()
    }

    /**
     * Unchecked cast: asking for the wrong fragment type fails only where the result is used as
     * that type.
     */
    private fun <T> step(): T {
        @Suppress("UNCHECKED_CAST")
        return activity.supportFragmentManager.findFragmentById(R.id.containerPayment) as T
    }

    /** Waits as waitFor does, letting the views lay out (the spinners report their selection then). */
    private fun until(what: String, condition: () -> Boolean) =
        waitFor(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); condition() }

    private fun next() {
        activity.findViewById<View>(R.id.nextBtn)!!.performClick()
        // The condition is always true, so until returns after its idling pass.
        until("the step to settle") { true }
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id)!!.text


    /** Step 1 with its limit loaded (R 5,000.00 for the Everyday Account), amount typed in cents. */
    private fun stepOne(cents: String): OnceOffPaymentStepOneFragment {
        // Waiting for the limit text before typing makes the amount check run against the loaded
        // limit.
        val one = step<OnceOffPaymentStepOneFragment>()
        until("the account limit") { one.binding!!.limitsTextView.text.isNotEmpty() }
        one.binding!!.amountEditText.setText(cents)
        return one
    }

    private fun stepTwo(bank: Int = 0): OnceOffPaymentStepTwoFragment {
        val two = step<OnceOffPaymentStepTwoFragment>()
        // The list of four banks must be loaded before a position can be selected.
        until("the banks") { two.binding!!.bankSpinner.adapter?.count == 4 }
        two.binding!!.apply {
            bankSpinner.setSelection(bank)
            recipientNameEditText.setText("Sipho Ndlovu")
            accountNoEditText.setText("4455667788")
            accountReferenceEditText.setText("Invoice 12")
            ownStatementEditText.setText("Plumber")
        }
        // Only for a bank other than the first does it wait for that bank's branch list of three
        // entries.
        until("the bank's branch") { bank == 0 || two.binding!!.bankBranchSpinner.adapter?.count == 3 }
        return two
    }

    private fun payWithoutNotice(cents: String) {
        // Four clicks of next: step one to two, two to the notice, the notice left off to review,
        // then review to payment.
        stepOne(cents); next()
        stepTwo(); next()
        next()
        next()
    }

    @Test
    fun paysOnceOffFromStartToSuccess() {
        // The default account's limit is 5,000.00; 15000 cents is the 150.00 total checked at
        // review.
        assertEquals("5,000.00", stepOne("15000").binding!!.limitsTextView.text.toString())
        next()
        stepTwo(); next()
        val notice = step<PaymentNoticeFragment>()
        // Switching on the notice reveals the notification type fields.
        notice.binding!!.theirNoticeSwitch.performClick()
        assertEquals(View.VISIBLE, notice.binding!!.layoutNotificationType.visibility)
        notice.binding!!.emailAddressEditText.setText("sipho@example.com")
        next()
        assertEquals("Sipho Ndlovu", text(R.id.recipientNameTextView).toString())
        assertEquals("Acacia Bank", text(R.id.recipientBankTextView).toString())
        assertEquals("Total: 150.00", text(R.id.totalTextView).toString())
        next()
        until("the payment") { dialogMessage() == "Payment complete" }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The positive button of the completion dialog closes the screen.
        until("the screen to close") { activity.isFinishing }
    }

    @Test
    fun bankWithoutDefaultBranchPaysToTheChosenBranch() {
        stepOne("10000"); next()
        // Position 2 is a bank without a default branch, so a branch must be picked and no branch
        // code field is shown.
        val two = stepTwo(bank = 2)
        assertEquals(View.VISIBLE, two.binding!!.bankBranchTextInputLayout.visibility)
        assertEquals(View.GONE, two.binding!!.branchCodeTextInputLayout.visibility)
        two.binding!!.bankBranchSpinner.setSelection(1)
        next(); next()
        assertEquals("Karoo Mutual Bank", text(R.id.recipientBankTextView).toString())
        // The branch code shown at review comes from the branch picked.
        assertEquals("678911", text(R.id.branchCodeRecipientBankTextView).toString())
        next()
        until("the payment") { dialogMessage() == "Payment complete" }
    }

    @Test
    fun noticeNeedsTheContactOfItsType() {
        stepOne("10000"); next()
        stepTwo(); next()
        val notice = step<PaymentNoticeFragment>()
        notice.binding!!.apply {
            theirNoticeSwitch.performClick()
            // Position 1 asks for a cellphone and position 2 for a fax dial code and number; each
            // is required once chosen.
            noticePaymentSpinner.setSelection(1)
            next()
            assertEquals(View.VISIBLE, cellphoneTextInputLayout.visibility)
            assertEquals("Required field", cellphoneTextInputLayout.error)
            noticePaymentSpinner.setSelection(2)
            next()
            assertEquals("Required field", faxDialCodeTextInputLayout.error)
            assertEquals("Required field", faxNoTextInputLayout.error)
            noticePaymentSpinner.setSelection(1)
            cellphoneEditText.setText("0821234567")
            next()
        }
        // The activity keeps the chosen method as S, together with the cellphone typed.
        assertEquals("S", activity.noticeMethod)
        assertEquals("0821234567", activity.noticeCell)
    }

    @Test
    fun amountMustBeWithinTheLimit() {
        // 600000 cents is 6,000.00, over the 5,000.00 limit.
        val one = stepOne("600000")
        next()
        assertEquals("The amount is greater than your limit", one.binding!!.amountTextInputLayout.error)
        one.binding!!.amountEditText.setText("")
        next()
        assertEquals("Required field", one.binding!!.amountTextInputLayout.error)
        // 500000 is exactly the limit and passes, so only amounts above it are refused.
        one.binding!!.amountEditText.setText("500000")
        next()
        assertTrue(step<Any>() is OnceOffPaymentStepTwoFragment)
    }

    @Test
    fun anAmountOrALimitThatIsNoNumberStopsTheStep() {
        // A lone dot is not a number and is refused with the greater-than-zero message.
        val one = stepOne(".")
        next()
        assertEquals(activity.getString(R.string.must_be_greater_than_0), one.binding!!.amountTextInputLayout.error)
        // With the session ended the bank refuses the accounts, so no limit is shown.
        preferences.setSessionID("ended")
        // A fresh screen is built under the ended session; dialogMessage turns non-null once the
        // refusal is up.
        activity = Robolectric.buildActivity(OnceOffPaymentActivity::class.java).setup().get()
        until("the refusal") { dialogMessage() != null }
        step<OnceOffPaymentStepOneFragment>().binding!!.amountEditText.setText("10000")
        next()
        // With no limit loaded, even a valid 100.00 does not move past step one.
        assertTrue(step<Any>() is OnceOffPaymentStepOneFragment)
    }

    @Test
    fun aRotatedScreenKeepsItsStep() {
        // The controller is kept so the same screen can be recreated, as on rotation.
        val screen = Robolectric.buildActivity(OnceOffPaymentActivity::class.java).setup()
        activity = screen.get()
        stepOne("10000"); next()
        // recreate destroys the activity and builds a new one from its saved state; currentStep 2
        // shows that the step survived.
        activity = screen.recreate().get()
        until("the step to settle") { true }
        assertEquals(2, activity.currentStep)
        assertTrue(step<Any>() is OnceOffPaymentStepTwoFragment)
    }

    @Test
    fun duplicateIsAcknowledgedAndResentAndAnErrorShowsItsMessage() {
        // 400000 cents pays 4,000.00; the same payment is then sent twice more.
        payWithoutNotice("400000")
        until("the payment") { dialogMessage() == "Payment complete" }
        (ShadowDialog.getLatestDialog() as AlertDialog).dismiss()
        // Sending the same payment again is flagged as a duplicate until the user confirms it.
        next()
        until("the duplicate warning") { dialogMessage() == activity.getString(R.string.duplicate_message) }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        until("the acknowledged payment") { dialogMessage() == "Payment complete" }
        (ShadowDialog.getLatestDialog() as AlertDialog).dismiss()
        next()
        // After two payments of 4,000.00, a third is refused against what is left of the daily
        // limit.
        until("the daily limit refusal") { dialogMessage()?.startsWith("The amount is more than what is left") == true }
    }

    @Test
    fun unsafeDeviceIsWarned() {
        ShadowBuild.setTags("test-keys")
        // Built after the tags are set, so the screen's device check sees them.
        activity = Robolectric.buildActivity(OnceOffPaymentActivity::class.java).setup().get()
        val warning = activity.getString(R.string.security_warning_message)
        until("the security warning") {
            // Every shown dialog is searched, not only the latest, so the check holds whichever
            // dialog came last.
            ShadowDialog.getShownDialogs().any { (it as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text == warning }
        }
    }
}
