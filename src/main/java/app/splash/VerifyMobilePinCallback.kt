/*
 * Handles the PIN login reply off the UI thread and sends each outcome to a UI-thread runnable. A
 * failed call and a success both go to LoginActionRunnable with different kinds, while an HTTP
 * error or an error in the body goes to ErrorDialogRunnable. On success the session id and three
 * key values are saved before the login action runs.
 */
package app.splash

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import za.co.zaldetec.finbond.models.KeyModel
import za.co.zaldetec.finbond.models.ResponseWrapperModel
import za.co.zaldetec.finbond.models.request_and_responses.VerifyMobilePinResponseAdvisory
import za.co.zaldetec.finbond.models.request_and_responses.VerifyMobilePinResponseData
import za.co.zaldetec.finbond.utilities.ErrorUtils

/** The reply of VerifyMobilePin. */
private typealias LoginReply = ResponseWrapperModel<VerifyMobilePinResponseAdvisory, KeyModel, VerifyMobilePinResponseData>

/**
 * The login reply: a clean one stores the session id and the client, ID and cell numbers that every
 * later request sends and opens the dashboard; an error is shown in a dialog.
 */
class VerifyMobilePinCallback(private val fragment: LoginFragment) : Callback<LoginReply> {
    override fun onFailure(call: Call<LoginReply>, t: Throwable) {
        fragment.activity?.runOnUiThread(LoginActionRunnable(fragment, 0))
    }

    override fun onResponse(call: Call<LoginReply>, response: Response<LoginReply>) {
        if (!response.isSuccessful) {
            fragment.activity?.runOnUiThread(ErrorDialogRunnable(fragment, ErrorUtils.parseError(response), 1))
        } else if (response.body()?.error != null) {
            fragment.activity?.runOnUiThread(ErrorDialogRunnable(fragment, response.body()?.error, 0))
        } else {
            // These are saved before the UI step is posted, so the next screen can read them. A
            // reply with no key passes null for each of the three values.
            fragment.preferencesHelper?.setSessionID(response.body()?.sessionID)
            val key = response.body()?.processed?.key
            fragment.preferencesHelper?.setValues(listOf(Pair("zzyy", key?.clientNumber), Pair("zzzx", key?.identityNumber), Pair("zzzw", key?.cellNumber)))
            fragment.activity?.runOnUiThread(LoginActionRunnable(fragment, 1))
        }
    }
}
