/*
 * Receives the registration reply and moves each outcome onto the UI thread through the fragment's
 * activity, so nothing runs once the fragment is detached.
 */
package app.splash

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import za.co.zaldetec.finbond.models.KeyModel
import za.co.zaldetec.finbond.models.ResponseWrapperModel
import za.co.zaldetec.finbond.models.request_and_responses.RegisterAndActivateMobileDeviceResponse
import za.co.zaldetec.finbond.utilities.ErrorUtils

/** The reply of RegisterAndActivateMobileDevice. */
private typealias RegistrationReply = ResponseWrapperModel<Any, KeyModel, RegisterAndActivateMobileDeviceResponse>

class RegistrationCallback(private val splash: ExistingProfileFragment) : Callback<RegistrationReply> {

    // A network failure shows the generic error dialog.
    override fun onFailure(call: Call<RegistrationReply>, t: Throwable) {
        splash.activity?.runOnUiThread(SplashTask(splash, 0))
    }

    override fun onResponse(call: Call<RegistrationReply>, response: Response<RegistrationReply>?) {
        // A successful HTTP reply whose body carries an error is still a failure.
        if (response != null && response.isSuccessful) {
            if(response.body()?.error != null) {
                val error = ErrorUtils.parseError(response)
                splash.activity?.runOnUiThread(ActivationErrorRunnable(splash, error, 15))
            }else{
                // The status is saved before activation is posted.
                splash.preferences?.setUserStatus("REGISTERED")
                splash.activity?.runOnUiThread(SplashTask(splash, 1))
            }
        } else {
            // Also covers a null response.
            splash.activity?.runOnUiThread(ActivationErrorRunnable(splash, ErrorUtils.parseError(response), 16))
        }
    }
}
