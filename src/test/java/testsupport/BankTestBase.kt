/*
 * Prepares every Robolectric test. It starts a BankStub server, points the app's Retrofit at it
 * with callbacks on the main looper, and gives the shadowed device a secure, store-installed
 * setup. Tests then drive the app with launchApp, which follows the chain of started activities to
 * the screen the user would see. waitFor alternates idling the main looper with short sleeps while
 * replies come over the network. loggedIn registers and logs in through the API directly and
 * writes the preferences the splash pages write.
 */
package testsupport

import android.Manifest
import android.app.Activity
import android.content.Intent
import com.karumi.dexter.DexterActivity
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import za.co.zaldetec.finbond.feature_splash.InitialSplashActivity
import za.co.zaldetec.finbond.feature_splash.SplashActivity
import android.app.KeyguardManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import api.AuthApi
import app.coroutines.AppUtils
import bankstub.BankStub
import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import za.co.zaldetec.finbond.models.request_and_responses.RegisterAndActivateMobileDeviceRequest
import za.co.zaldetec.finbond.models.request_and_responses.VerifyMobilePinRequest
import za.co.zaldetec.finbond.utilities.PreferencesHelper

/**
 * Starts the bank stand-in for each test, points the app at it through the finbond.api.url
 * setting, and makes Robolectric's device an ordinary secure phone so the app's security
 * check lets it run.
 */
abstract class BankTestBase {
    /**
     * Set in startBank before every test and stopped in stopBank after it.
     */
    protected lateinit var bank: BankStub
    /**
     * A getter, so each read returns the current test's application.
     */
    protected val app get() = RuntimeEnvironment.getApplication()
    /**
     * A new PreferencesHelper is made on every access.
     */
    protected val preferences get() = PreferencesHelper(app)

    @Before
    fun startBank() {
        // The URL below is built from bank.port(), so it follows whichever port the server is
        // bound to.
        bank = BankStub.start(0)
        System.setProperty("finbond.api.url", "http://127.0.0.1:${bank.port()}/")
        // Both are cleared after the URL property is set and before getRetrofit is called below.
        // This order keeps that call from starting with objects left by the previous test.
        AppUtils.retrofit = null
        AppUtils.okHttpClient = null
        // Replies are handled on the main thread, as Retrofit does on a device (on the JVM it
        // would call back on OkHttp's thread).
        val main = Handler(Looper.getMainLooper())
        // newBuilder keeps the returned Retrofit's settings and changes only the callback
        // executor. The posted callbacks run only when the main looper is idled, as waitFor does.
        AppUtils.retrofit = AppUtils.retrofitProvider.getRetrofit().newBuilder().callbackExecutor { main.post(it) }.build()
        secureDevice()
    }

    @After
    fun stopBank() {
        // Runs after each test whether it passed or failed.
        bank.stop()
    }

    /** Release keys, a phone's build, a screen lock, installed from the store, a device id. */
    private fun secureDevice() {
        ShadowBuild.setTags("release-keys")
        ShadowBuild.setFingerprint("samsung/a52qnsxx/a52q:13/TP1A.220624.014/A525FXXU4CWB1:user/release-keys")
        ShadowBuild.setHardware("qcom")
        ShadowBuild.setProduct("a52qnsxx")
        ShadowBuild.setModel("SM-A525F")
        // The keyguard reports a secure device, as a screen lock would.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
        // The installing and initiating packages are both set to the given store package name.
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // ANDROID_ID is set to DEVICE, the same identifier loggedIn sends and stores with
        // setDeviceIdentifier.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, DEVICE)
    }

    /** Runs the main looper until the condition holds, while replies arrive from the stand-in. */
    protected fun waitFor(what: String, condition: () -> Boolean) {
        // The deadline is 15 seconds from the first call.
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            // Idling first lets callbacks posted by replies run before the condition is read.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            // The condition is checked before the deadline, so a condition that becomes true on
            // the last pass still returns.
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            // The short sleep gives the server and network threads time to answer between polls.
            Thread.sleep(10)
        }
    }

    /**
     * Does the host's part of a start: launches InitialSplashActivity as the launcher would, runs
     * Dexter's permission activity when it is started, and then the activity the app opens.
     * Returns the activity the user sees.
     */
    protected fun launchApp(): Activity {
        var current: Activity = Robolectric.buildActivity(InitialSplashActivity::class.java).setup().get()
        while (true) {
            var next: Intent? = null
            // Polling stops when an activity has been started, a dialog is showing, or the current
            // splash has finished loading.
            waitFor("the next screen") {
                next = shadowOf(app).nextStartedActivity
                next != null || ShadowDialog.getLatestDialog()?.isShowing == true ||
                    (current as? SplashActivity)?.isLoading == false
            }
            // With no started activity the chain has settled on a dialog or a ready splash, and
            // that screen is returned.
            val intent = next ?: return current
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val started = Robolectric.buildActivity(type, intent).setup().get()
            // Dexter's permission activity is built and run but never kept as current, so the
            // returned screen is always one the app itself opened.
            if (started !is DexterActivity) current = started
        }
    }

    /** The message of the dialog on screen, if one is showing. */
    protected fun dialogMessage(): String? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
        ?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** The title and message of the dialog shown last. */
    protected fun latestDialogText(): Pair<String, String> {
        // The cast throws when no dialog has been shown or the last one is not an AlertDialog.
        // Unlike dialogMessage, this still reads a dismissed dialog, and a missing view gives the
        // text "null".
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        return dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text.toString() to
            dialog.findViewById<TextView>(android.R.id.message)?.text.toString()
    }

    /** Registers this device and logs in through the bank's API, storing what the splash pages store. */
    protected fun loggedIn() {
        // execute runs each call synchronously on the test thread, so no looper work is needed
        // here.
        val auth = AppUtils.retrofitProvider.getRetrofit().create(AuthApi::class.java)
        // The registration reply is not read; only the login below is checked, through its body.
        auth.registerAndActivateMobileDevice(RegisterAndActivateMobileDeviceRequest(
            DEVICE, ID_NUMBER, CLIENT_NUMBER, CELL_NUMBER, "test", null, "SM-A525F", "samsung", CARD_PIN, MOBILE_PIN
        )).execute()
        val reply = auth.verifyMobilePin(VerifyMobilePinRequest(DEVICE, CLIENT_NUMBER, ID_NUMBER, CELL_NUMBER, MOBILE_PIN)).execute()
        preferences.setDeviceIdentifier(DEVICE)
        // StartTest's serverErrorAtStartIsShownInADialog writes three of these same keys with an
        // unknown client number.
        preferences.setValues(listOf("zzzv" to "REGISTERED", "zzzx" to ID_NUMBER, "zzzw" to CELL_NUMBER, "zzyy" to CLIENT_NUMBER))
        // body()!! throws if the login had no body, so a failed login stops the test here.
        preferences.setSessionID(reply.body()!!.sessionID)
    }

    companion object {
        /**
         * secureDevice also sets this as ANDROID_ID, and every request made here sends it.
         */
        const val DEVICE = "5a1c0ffee0d2a7b1"
        /** The seed client of stubs/bank.json. */
        const val CLIENT_NUMBER = "10012345"
        /**
         * The ID and cell numbers are the values the profile tests expect on the client's pages.
         */
        const val ID_NUMBER = "8203155123081"
        const val CELL_NUMBER = "0825550143"
        const val CARD_PIN = "2580"
        const val MOBILE_PIN = "13579"
    }
}
