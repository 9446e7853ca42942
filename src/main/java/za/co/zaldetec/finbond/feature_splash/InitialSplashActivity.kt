/*
 * Startup runs in a fixed order. onCreate hands the activity to InitialSplashRouteLambda on an IO
 * thread. continueLaunch asks Dexter for READ_PHONE_STATE with a PermissionHandler.
 * continueAfterPermission then sends VerifyMobileDevice, and its reply goes to
 * DeviceVerificationCallback. The companion functions take the activity as an argument, and
 * continueAfterPermission reads its binding, which onCreate sets before anything else runs.
 */
package za.co.zaldetec.finbond.feature_splash

import android.Manifest
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import api.AuthApi
import app.binding.ActivityInitialSplashBinding
import app.coroutines.AppUtils
import app.fragments.pager.DeviceVerificationCallback
import app.fragments.pager.InitialSplashRouteLambda
import app.fragments.pager.PermissionHandler
import app.payment.DialogClickListener
import base.PaymentBaseActivity
import com.karumi.dexter.Dexter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.models.request_and_responses.VerifyMobileDeviceRequest
import za.co.zaldetec.finbond.utilities.PreferencesHelper
import retrofit2.Callback
import za.co.zaldetec.finbond.models.KeyModel
import za.co.zaldetec.finbond.models.ResponseWrapperModel
import za.co.zaldetec.finbond.models.request_and_responses.VerifyMobileDeviceAdvisoryModel

/** DeviceVerificationCallback (Java) takes the VerifyMobileDevice reply as a raw Callback. */
@Suppress("UNCHECKED_CAST")
private typealias VerificationCallback = Callback<ResponseWrapperModel<VerifyMobileDeviceAdvisoryModel, KeyModel, Any>>

/**
 * The launcher: runs the device security check, asks for the phone-state permission, then
 * verifies this device with the bank and opens the splash pages for its status.
 */
class InitialSplashActivity : PaymentBaseActivity() {
    lateinit var binding: ActivityInitialSplashBinding
    val preferencesHelper: PreferencesHelper by lazy { PreferencesHelper(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInitialSplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The routing work starts off the main thread and is tied to this activity's
        // lifecycleScope.
        lifecycleScope.launch(Dispatchers.IO) { InitialSplashRouteLambda(this@InitialSplashActivity) }
    }

    companion object {
        /** Asks for the phone-state permission; PermissionHandler 0 goes on from there. */
        fun continueLaunch(activity: InitialSplashActivity) {
            Dexter.withActivity(activity)
                .withPermission(Manifest.permission.READ_PHONE_STATE)
                .withListener(PermissionHandler(0, activity))
                .check()
        }

        /** Sends the stored device id (and identity, if stored) to VerifyMobileDevice. */
        @JvmStatic
        fun continueAfterPermission(activity: InitialSplashActivity) {
            // Connectivity is checked before the request is built. With no network the spinner is
            // hidden so it does not keep turning behind the dialog, and because the dialog cannot
            // be cancelled, its OK button is the only way on.
            if (!AppUtils.isNetworkAvailable(activity)) {
                activity.binding.loadingLayout.progressBar.visibility = ProgressBar.GONE
                AlertDialog.Builder(activity)
                    .setTitle(R.string.no_connectivity)
                    .setMessage(R.string.no_connectivity_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.okay, DialogClickListener(30))
                    .show()
                // Returning here means nothing is enqueued while offline.
                return
            }
            val preferences = activity.preferencesHelper
            // Each getter returns null for a key that was never stored, so a device with no stored
            // identity sends nulls in those fields.
            val request = VerifyMobileDeviceRequest(
                preferences.deviceIdentifier, preferences.userClientNumber,
                preferences.userIDNumber, preferences.userCellNumber
            )
            // enqueue returns at once, and the reply reaches DeviceVerificationCallback later. The
            // cast only changes the static type to the Callback shape that verifyMobileDevice
            // takes.
            AppUtils.retrofitProvider.getRetrofit().create(AuthApi::class.java)
                .verifyMobileDevice(request).enqueue(DeviceVerificationCallback(activity) as VerificationCallback)
        }
    }
}
