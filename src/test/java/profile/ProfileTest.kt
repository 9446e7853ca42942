/*
 * Drives the home shell's Profile tab, the language sheet and the PIN change screen under
 * Robolectric, against the BankStub server that BankTestBase starts before each test. Most tests
 * call loggedIn first so requests carry a session, then openProfile, which builds the host,
 * selects the Profile tab and waits until the client's data fills the fields. Actions are clicks
 * on real views. Replies arrive as callbacks posted to the main looper, so every check after a
 * request goes through waitFor or idle, which run that looper. Dialogs are read through
 * ShadowDialog's latest dialog, and only while it is showing.
 */
package profile

import android.app.Dialog
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import api.AuthApi
import app.coroutines.AppUtils
import app.profile.LanguageListDialog
import app.profile.ProfileHolderFragment
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.BankTestBase
import za.co.zaldetec.finbond.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import za.co.zaldetec.finbond.feature_dashboard.BottomNavigationActivity as Host
import za.co.zaldetec.finbond.feature_profile.ChangeMobilePinActivity
import za.co.zaldetec.finbond.feature_splash.SplashActivity
import za.co.zaldetec.finbond.models.request_and_responses.VerifyMobilePinRequest
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ProfileTest : BankTestBase() {

    /** The home shell's Profile tab. */
    private fun profileTab(): Host {
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // bottom navigation view exists before the tab is chosen.
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        // Setting selectedItemId acts like a tap on the Profile item. The method returns without
        // waiting for any reply, so callers either wait for the data or for an error dialog.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.navigation_profile
        return activity
    }

    /** The Profile tab, once GetClient's reply has filled the pages. */
    private fun openProfile(): Host {
        val activity = profileTab()
        // The surname field is the sign that the reply has been applied. A profile that never
        // fills it fails here after waitFor's 15 second limit.
        waitFor("the profile") { activity.text(R.id.surnameEditText) == "Mokoena" }
        return activity
    }

    /**
     * Throws NullPointerException when the id is not in the activity's current layout, so a
     * missing view fails the test at the lookup.
     */
    private fun <T : android.view.View> android.app.Activity.v(id: Int): T = findViewById<T>(id)!!

    /**
     * Unlike v, this returns null instead of throwing when the view is absent, which lets waitFor
     * poll before the profile pages exist.
     */
    private fun Host.text(id: Int) = findViewById<TextView>(id)?.text?.toString()

    private fun Host.type(id: Int, text: String) = v<EditText>(id).setText(text)

    /**
     * Runs every task already queued on the main looper but does not wait for network replies;
     * waitFor does that.
     */
    private fun idle() = shadowOf(android.os.Looper.getMainLooper()).idle()

    /**
     * Null both when no dialog has been shown and when the last one was dismissed, so a test can
     * check that a dialog has gone.
     */
    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /**
     * Reads the standard message view, so it throws for a dialog that has none.
     */
    private fun Dialog.message() = findViewById<TextView>(android.R.id.message)!!.text.toString()

    /**
     * The receiver is the id of a TextInputLayout; the result is its error text, or null when no
     * error is set.
     */
    private fun Int.error(activity: android.app.Activity) = activity.v<TextInputLayout>(this).error?.toString()

    /**
     * The expected values are those of the seed client; the ID and cell numbers equal ID_NUMBER
     * and CELL_NUMBER in BankTestBase.
     */
    @Test
    fun profileShowsTheClientOnItsThreeTabs() {
        loggedIn()
        val profile = openProfile()
        assertEquals("Naledi Grace", profile.text(R.id.firstNamesEditText))
        assertEquals("8203155123081", profile.text(R.id.saCitizenIDEditText))
        // Only the spinner position is checked, not its label, so the expected index follows the
        // order of the spinner's entries.
        assertEquals(1, profile.v<android.widget.Spinner>(R.id.genderSpinner).selectedItemPosition)
        assertEquals("14 Jacaranda Avenue", profile.text(R.id.streetAddressOneEditText))
        assertEquals("0040", profile.text(R.id.postalCodeEditText))
        assertEquals("0825550143", profile.text(R.id.cellphoneEditText))
        assertEquals("3481234", profile.text(R.id.telNoHomeEditText))
        assertEquals("naledi.mokoena@example.com", profile.text(R.id.emailAddressEditText))
    }

    /**
     * Saves new contact details, checks that a second profile shows them, then restarts the app
     * and logs in with what was stored.
     */
    @Test
    fun savedContactDetailsAreShownWhenTheProfileIsOpenedAgain() {
        loggedIn()
        val profile = openProfile()
        profile.type(R.id.cellphoneEditText, "0825550999")
        // Typed with capitals; after reopening, the expected address is the same one in lower
        // case.
        profile.type(R.id.emailAddressEditText, "Naledi@Example.org")
        profile.type(R.id.dialCodeFaxEditText, "011")
        profile.type(R.id.faxNoEditText, "5550100")
        profile.v<TextView>(R.id.saveProfileBtn).performClick()
        // The save is asynchronous, so the test polls until the profile_change dialog is showing.
        // It then dismisses it so later dialog checks do not see it.
        waitFor("the success dialog") { dialog()?.message() == app.getString(R.string.profile_change) }
        dialog()!!.dismiss()

        // A second Host is built and waits for its own reply, so the values below come from the
        // server and not from the fields typed above.
        val again = openProfile()
        assertEquals("0825550999", again.text(R.id.cellphoneEditText))
        assertEquals("naledi@example.org", again.text(R.id.emailAddressEditText))
        assertEquals("011", again.text(R.id.dialCodeFaxEditText))
        assertEquals("5550100", again.text(R.id.faxNoEditText))

        // The next start sends the new cell number: the login page, and the login goes through.
        val splash = launchApp()
        // No dialog showing means the start did not end in an error, so the splash page is ready
        // for the PIN.
        assertNull(dialogMessage())
        splash.v<EditText>(R.id.pinEditText).setText(MOBILE_PIN)
        (splash as SplashActivity).binding.pageActionButton.performClick()
        // nextStartedActivity removes each intent it returns, so every poll checks the next
        // started activity in turn until the host appears.
        waitFor("the dashboard") { shadowOf(app).nextStartedActivity?.component?.className == Host::class.java.name }
    }

    /**
     * A blank cell number and an email without an at sign both get required_field, while the
     * untouched fax field gets no error.
     */
    @Test
    fun contactDetailsAreCheckedBeforeSaving() {
        loggedIn()
        val profile = openProfile()
        profile.type(R.id.cellphoneEditText, "")
        profile.type(R.id.emailAddressEditText, "naledi.example.com")
        profile.v<TextView>(R.id.saveProfileBtn).performClick()
        // Lets the validation's main-thread work finish before the errors are read.
        idle()
        val required = app.getString(R.string.required_field)
        assertEquals(required, R.id.cellphoneTextInputLayout.error(profile))
        assertEquals(required, R.id.emailAddressTextInputLayout.error(profile))
        assertNull(R.id.faxNoTextInputLayout.error(profile))
        // Nothing is sent and the progress overlay is gone again.
        assertNull(dialog())
    }

    /**
     * A fragment replace followed by a pop recreates the profile's view without a new attach. The
     * test then expects no error, the surname still shown and a working save.
     */
    @Test
    fun profileWorksAgainWhenItsViewIsRebuilt() {
        loggedIn()
        val profile = openProfile()
        // Another page over the profile, then back: the profile's view is made again, with no new attach.
        profile.supportFragmentManager.beginTransaction().replace(R.id.navHostContainer, androidx.fragment.app.Fragment()).addToBackStack(null).commit()
        // Runs the replace so the profile's view is destroyed before the pop brings it back.
        idle()
        // popBackStack only queues the pop; the looper runs it inside waitFor below.
        profile.supportFragmentManager.popBackStack()
        // The reply has come when the progress overlay is gone or a message is shown.
        waitFor("the reply") { dialogMessage().orEmpty().isNotEmpty() || dialog() == null }
        assertNull(dialogMessage())
        assertEquals("Mokoena", profile.text(R.id.surnameEditText))
        // Its contact page is the one on screen, so a save goes through.
        profile.v<TextView>(R.id.saveProfileBtn).performClick()
        waitFor("the success dialog") { dialog()?.message() == app.getString(R.string.profile_change) }
    }

    /**
     * There is no loggedIn call, so no session is stored, and the server's refusal text is
     * expected as the dialog message.
     */
    @Test
    fun profileShowsTheBanksRefusal() {
        profileTab()
        waitFor("the error dialog") { dialog()?.message() == "No session: please log in." }
    }

    @Test
    fun afrikaansRestartsTheActivityInAfrikaans() {
        // The default locale is saved here and restored in finally, so whatever the language
        // switch sets does not leak into later tests in this JVM.
        val before = Locale.getDefault()
        try {
            loggedIn()
            val profile = openProfile()
            profile.v<TextView>(R.id.changeLanguageBtn).performClick()
            idle()
            // single() fails unless there is exactly one holder. The language sheet is looked up
            // in that holder's child fragment manager, where the button opens it.
            val holder = profile.supportFragmentManager.fragments.filterIsInstance<ProfileHolderFragment>().single()
            val sheet = holder.childFragmentManager.fragments.filterIsInstance<LanguageListDialog>().single()
            val list = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
            // Nothing lays out the sheet's list under Robolectric. Measuring it and laying it out
            // by hand makes the RecyclerView bind its rows as child views, and 1000 by 1000 leaves
            // room for both rows.
            list.measure(0, 0); list.layout(0, 0, 1000, 1000)
            // Row 0 is English and row 1 is Afrikaans, which is the index the click below relies
            // on.
            assertEquals(listOf("English", "Afrikaans"), (0..1).map { (list.getChildAt(it) as TextView).text.toString() })
            list.getChildAt(1).performClick()
            idle()

            assertEquals("af", preferences.language)
            // The restart is read from the profile activity's own shadow. The equality below
            // requires exactly NEW_TASK and CLEAR_TASK, with no other flags.
            val restart = shadowOf(profile).nextStartedActivity
            assertEquals(Host::class.java.name, restart.component?.className)
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)
            // Once the choice is made, the sheet must be going away or already gone.
            assertTrue(sheet.isRemoving || !sheet.isAdded)
            // Building the host from the restart intent and reading a string through it shows that
            // the new activity's resources resolve in Afrikaans.
            val restarted = Robolectric.buildActivity(Host::class.java, restart).setup().get()
            assertEquals("Engels", restarted.getString(R.string.english))
        } finally {
            Locale.setDefault(before)
        }
    }

    /**
     * Fills both PIN fields and presses the button without waiting, so each caller waits for its
     * own dialog or reads errors at once.
     */
    private fun changePin(card: String, new: String): ChangeMobilePinActivity {
        val activity = Robolectric.buildActivity(ChangeMobilePinActivity::class.java).setup().get()
        activity.v<EditText>(R.id.cardPinEditText).setText(card)
        activity.v<EditText>(R.id.newPinEditText).setText(new)
        activity.v<TextView>(R.id.changePinBtn).performClick()
        return activity
    }

    @Test
    fun changedPinIsTheOnlyOneAcceptedAtLogin() {
        loggedIn()
        preferences.setSessionID(null) // the splash's PIN link comes before login
        val activity = changePin(CARD_PIN, "24680")
        waitFor("the success dialog") { dialog()?.message() == app.getString(R.string.pin_changed_success) }
        (dialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // Pressing the positive button on the success dialog closes the PIN screen.
        assertTrue(activity.isFinishing)

        val auth = AppUtils.retrofitProvider.getRetrofit().create(AuthApi::class.java)
        // execute runs the call synchronously on the test thread, so no looper work is needed.
        // body()!! fails the test if the reply has no body.
        fun login(pin: String) = auth.verifyMobilePin(VerifyMobilePinRequest(DEVICE, CLIENT_NUMBER, ID_NUMBER, CELL_NUMBER, pin)).execute().body()!!
        // The new PIN yields a session and the old MOBILE_PIN an error, so the change replaced the
        // PIN rather than adding a second one.
        assertNotNull(login("24680").sessionID)
        assertNotNull(login(MOBILE_PIN).error)
    }

    @Test
    fun pinChangeShowsFieldErrorsAndTheBanksRefusal() {
        loggedIn()
        // A single space counts as empty for the new PIN, so both layouts get required_field and
        // the button stays enabled.
        val empty = changePin("", " ")
        val required = app.getString(R.string.required_field)
        assertEquals(required, R.id.cardPinTextInputLayout.error(empty))
        assertEquals(required, R.id.newPinTextInputLayout.error(empty))
        assertTrue(empty.v<TextView>(R.id.changePinBtn).isEnabled)

        // A second activity is built for the wrong card PIN; the first one is not used again.
        val wrong = changePin("9999", "24680")
        waitFor("the error dialog") { dialog()?.message() == "The card PIN is incorrect." }
        (dialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // After the refusal is acknowledged, the screen stays open with its button enabled for
        // another try.
        assertFalse(wrong.isFinishing)
        assertTrue(wrong.v<TextView>(R.id.changePinBtn).isEnabled)
    }
}
