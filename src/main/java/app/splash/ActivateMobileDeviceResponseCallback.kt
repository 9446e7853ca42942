/*
 * Receives the device registration reply on a network thread and hands each outcome to the UI
 * thread: a transport failure, an HTTP error, an error inside the body, or success. Only success
 * writes anything; it stores the user status and then tells the splash activity.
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
private typealias ActivationReply = ResponseWrapperModel<Any, KeyModel, RegisterAndActivateMobileDeviceResponse>

/**
 * UnknownUserFragment's registration reply, as RegistrationCallback is ExistingProfileFragment's:
 * a clean reply stores the status REGISTERED and moves on to login.
 */
class ActivateMobileDeviceResponseCallback(private val fragment: UnknownUserFragment) : Callback<ActivationReply> {
    override fun onFailure(call: Call<ActivationReply>, t: Throwable) {
        fragment.activity?.runOnUiThread(ServerErrorRunnable(fragment, 0))
    }

    override fun onResponse(call: Call<ActivationReply>, response: Response<ActivationReply>) {
        if (!response.isSuccessful) {
            // An HTTP error body is parsed through ErrorUtils, while an error inside a successful
            // reply is taken from the body as it is. The last argument passes on which of the two
            // cases it was.
            fragment.activity?.runOnUiThread(ErrorMessageRunnable(fragment, ErrorUtils.parseError(response), 1))
        } else if (response.body()?.error != null) {
            fragment.activity?.runOnUiThread(ErrorMessageRunnable(fragment, response.body()?.error, 0))
        } else {
            // The status is written on the network thread before the UI step is posted, so it is
            // stored even when the fragment no longer has an activity.
            fragment.preferencesHelper?.setUserStatus("REGISTERED")
            fragment.activity?.runOnUiThread {
                (fragment.listener as za.co.zaldetec.finbond.feature_splash.SplashActivity?)?.hideLoading()
                (fragment.listener as za.co.zaldetec.finbond.feature_splash.SplashActivity?)?.onDeviceActivated()
            }
        }
    }
}
