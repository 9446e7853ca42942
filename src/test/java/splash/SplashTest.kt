/*
 * Walks the splash screen's pager pages through registration, login, field checks, refusals, links
 * and the locked state, against the BankStub server. start launches the app through launchApp and
 * keeps the resulting SplashActivity in splash, which every helper reads. page() resolves the
 * fragment at the pager's current position, so type, error and rebuildPage always act on the page
 * showing now. Requests go out when the shared page action button is pressed. submit then polls
 * the main looper until a condition given by the test shows the reply has been handled.
 */
package splash

import android.content.Intent
import api.AuthApi
import app.coroutines.AppUtils
import za.co.zaldetec.finbond.models.request_and_responses.VerifyMobilePinRequest
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.fragments.pager.SplashPagerAdapter
import app.profile.LanguageListDialog
import app.splash.AlternateVerificationFragment
import app.splash.ExistingProfileFragment
import app.splash.LoginFragment
import app.splash.StepsNeededFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.BankTestBase
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_dashboard.BottomNavigationActivity
import za.co.zaldetec.finbond.feature_profile.ChangeMobilePinActivity
import za.co.zaldetec.finbond.feature_splash.SplashActivity

@RunWith(RobolectricTestRunner::class)
class SplashTest : BankTestBase() {

    /**
     * start sets this, and splashLinksOpenTheirScreens replaces it after each language restart.
     * Reading it before start throws UninitializedPropertyAccessException.
     */
    private lateinit var splash: SplashActivity

    /**
     * The helpers below call requireView on this fragment, which throws IllegalStateException when
     * it has no view.
     */
    private fun page(): Fragment = (splash.binding.content.splashViewPager.adapter as SplashPagerAdapter)
        .getItem(splash.binding.content.splashViewPager.currentItem)

    /**
     * The id is looked up only in the current page's view, so a field on another page is not found
     * and the !! throws.
     */
    private fun type(id: Int, text: String) = page().requireView().findViewById<TextInputEditText>(id)!!.setText(text)

    private fun error(id: Int) = page().requireView().findViewById<TextInputLayout>(id)!!.error?.toString()

    /** Presses the page action and waits until the request it sends is answered. */
    private fun submit(until: () -> Boolean) {
        // The condition must describe the state after the reply, such as a page change or loading
        // ending. A condition already true before the click returns at once.
        splash.binding.pageActionButton.performClick()
        waitFor("the reply") { until() }
    }

    /**
     * launchApp returns the screen the start ended on. The cast fails if that is not a
     * SplashActivity, for example when a dialog is shown over InitialSplashActivity.
     */
    private fun start(): SplashActivity = (launchApp() as SplashActivity).also { splash = it }

    /** Detaches and attaches the page shown, as the pager does with a page two swipes away: a new view, no new attach. */
    private fun rebuildPage() {
        // commitNow runs each transaction at once, so the old view is destroyed before attach
        // builds a new one for the same fragment instance.
        splash.supportFragmentManager.beginTransaction().detach(page()).commitNow()
        splash.supportFragmentManager.beginTransaction().attach(page()).commitNow()
    }

    @Test
    fun newDeviceRegistersThenLogsIn() = registerThenLogIn {}

    /**
     * This is the same flow, but each page's view is rebuilt as soon as the page appears, so its
     * handlers must work from a recreated view.
     */
    @Test
    fun pagesWorkAgainAfterTheirViewIsRebuilt() = registerThenLogIn { rebuildPage() }

    /** Registers a new device and logs in, calling [onEachPage] as each page comes up. */
    private fun registerThenLogIn(onEachPage: () -> Unit) {
        // A fresh start with nothing stored lands on the first registration page.
        start()
        onEachPage()
        assertTrue(page() is AlternateVerificationFragment)
        type(R.id.clientNumEditText, CLIENT_NUMBER)
        type(R.id.idEditText, ID_NUMBER)
        type(R.id.cellEditText, CELL_NUMBER)
        // Waits for both the page switch and the end of loading before the EXISTING status is
        // checked.
        submit { page() is ExistingProfileFragment && !splash.isLoading }
        assertEquals("EXISTING", preferences.userStatus)
        onEachPage()

        type(R.id.cardPinEditText, CARD_PIN)
        type(R.id.pinEditText, MOBILE_PIN)
        // The card PIN and the new mobile PIN sent from the second page move the status from
        // EXISTING to REGISTERED.
        submit { page() is LoginFragment }
        assertEquals("REGISTERED", preferences.userStatus)
        onEachPage()

        // The stored client number is filled in and its field hidden.
        assertEquals(CLIENT_NUMBER, page().requireView().findViewById<TextView>(R.id.clientNumEditText)!!.text.toString())
        assertEquals(View.GONE, page().requireView().findViewById<View>(R.id.clientNumTextInputLayout)!!.visibility)
        type(R.id.pinEditText, MOBILE_PIN)
        var next: Intent? = null
        // nextStartedActivity consumes the intent, so it is kept in next at the moment it is seen.
        submit { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        assertEquals(BottomNavigationActivity::class.java.name, next!!.component!!.className)
        // A non-blank session ID shows that the login reply was stored.
        assertTrue(preferences.sessionID!!.isNotBlank())
    }

    @Test
    fun emptyFieldsAreFlaggedAndNothingIsSent() {
        start()
        // Pressing the action with every field empty must set required_field on all three layouts
        // without leaving the first page.
        splash.binding.pageActionButton.performClick()
        for (field in listOf(R.id.clientNumTextInputLayout, R.id.idTextInputLayout, R.id.cellTextInputLayout)) {
            assertEquals(app.getString(R.string.required_field), error(field))
        }
        assertTrue(page() is AlternateVerificationFragment)

        // Jumps straight to the second page, skipping registration, to check that page's own
        // empty-field errors.
        splash.binding.content.splashViewPager.currentItem = 1
        splash.binding.pageActionButton.performClick()
        assertEquals(app.getString(R.string.required_field), error(R.id.cardPinTextInputLayout))
        assertEquals(app.getString(R.string.required_field), error(R.id.pinTextInputLayout))
        // Passes for any status other than REGISTERED, including null.
        assertEquals(null, preferences.userStatus.takeIf { it == "REGISTERED" })
    }

    @Test
    fun refusalsInA200ReplyAreShownAndNothingIsStored() {
        start()
        // Identity that does not match the bank's client.
        type(R.id.clientNumEditText, "99999999")
        type(R.id.idEditText, ID_NUMBER)
        type(R.id.cellEditText, CELL_NUMBER)
        submit { !splash.isLoading }
        // The refusal comes back as the message of the error dialog while the first page stays on
        // screen.
        assertEquals("The details given do not match our records.", latestDialogText().second)
        assertTrue(page() is AlternateVerificationFragment)
        // No ID number is stored after the refused check.
        assertNull(preferences.userIDNumber)

        // A wrong card PIN: the status stays.
        type(R.id.clientNumEditText, CLIENT_NUMBER)
        // The ID and cell fields keep their typed values, so only the client number is corrected
        // before the second submit.
        submit { page() is ExistingProfileFragment && !splash.isLoading }
        type(R.id.cardPinEditText, "0000")
        type(R.id.pinEditText, MOBILE_PIN)
        submit { !splash.isLoading }
        assertEquals(app.getString(R.string.error), latestDialogText().first)
        // A wrong card PIN leaves the stored status at EXISTING and the second page on screen.
        assertEquals("EXISTING", preferences.userStatus)
        assertTrue(page() is ExistingProfileFragment)
    }

    @Test
    fun wrongPinIsRefusedThenTheRightOneLogsIn() {
        loggedIn()
        // A reinstalled app: the device is registered but nothing is stored, so the client number is typed.
        app.getSharedPreferences("finbond", 0).edit().clear().commit()
        start()
        type(R.id.clientNumEditText, CLIENT_NUMBER)
        type(R.id.pinEditText, "99999")
        // A wrong PIN brings up the error dialog, stores no session and starts no activity.
        submit { !splash.isLoading }
        assertEquals(app.getString(R.string.error), latestDialogText().first)
        assertNull(preferences.sessionID)
        assertNull(shadowOf(app).nextStartedActivity)

        type(R.id.pinEditText, MOBILE_PIN)
        var next: Intent? = null
        submit { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        assertEquals(BottomNavigationActivity::class.java.name, next!!.component!!.className)
        // A successful login stores the client number, ID number and cell number again after the
        // clear removed them.
        assertEquals(listOf(CLIENT_NUMBER, ID_NUMBER, CELL_NUMBER), preferences.run { listOf(userClientNumber, userIDNumber, userCellNumber) })
    }

    @Test
    fun splashLinksOpenTheirScreens() {
        loggedIn()
        start()
        // The create-account link: a chooser for the bank's page.
        page().requireView().findViewById<View>(R.id.createAccountTextView)!!.performClick()
        // Each nextStartedActivity read takes one intent, so the chooser check and the PIN link
        // check below each see their own intent.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).nextStartedActivity.action)
        // The PIN link.
        splash.binding.content.pinLinkTextView.performClick()
        assertEquals(ChangeMobilePinActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The language button: the language list; Afrikaans, then English, restarts the splash in that language.
        for ((row, heading) in listOf(1 to "Welkom", 0 to "Welcome")) {
            splash.binding.languageButton.performClick()
            // The list is a dialog fragment added to the splash's own fragment manager, so the
            // test polls until it is there.
            waitFor("the language list") { splash.supportFragmentManager.fragments.any { it is LanguageListDialog } }
            val list = splash.supportFragmentManager.fragments.filterIsInstance<LanguageListDialog>().single()
                .requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
            // Laid out by hand so the RecyclerView creates its row views.
            list.measure(0, 0); list.layout(0, 0, 1000, 1000)
            list.getChildAt(row).performClick()
            // The restart intent is taken from the old splash's shadow and built as the new
            // splash, which the next pass then uses.
            splash = Robolectric.buildActivity(SplashActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
            // The heading is read only after the new splash has finished loading.
            waitFor("the login page") { !splash.isLoading }
            assertEquals(heading, page().requireView().findViewById<TextView>(R.id.heading_text)!!.text.toString())
        }
    }

    @Test
    fun lockedDeviceGetsTheStepsNeededPage() {
        loggedIn()
        val auth = AppUtils.retrofitProvider.getRetrofit().create(AuthApi::class.java)
        // Three refused logins are sent straight to the API before the app starts; after them, the
        // start is expected to show StepsNeededFragment.
        repeat(3) {
            auth.verifyMobilePin(VerifyMobilePinRequest(
                DEVICE, CLIENT_NUMBER, ID_NUMBER, CELL_NUMBER, "00000")).execute()
        }
        start()
        assertTrue(page() is StepsNeededFragment)
        // The website button must open a chooser and the call centre button a dial intent.
        page().requireView().findViewById<View>(R.id.websiteButton)!!.performClick()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).nextStartedActivity.action)
        page().requireView().findViewById<View>(R.id.callcentreButton)!!.performClick()
        assertEquals(Intent.ACTION_DIAL, shadowOf(app).nextStartedActivity.action)
    }
}
