/*
 * Turns the reply to a change-PIN request into a UI step on ChangeMobilePinActivity, always posted
 * through runOnUiThread. PinChangeResultRunnable takes mode 0 for success, mode 1 for an HTTP
 * error status and mode 2 for a transport failure. A successful reply whose wrapper carries an
 * error goes to PinChangeErrorRunnable with the parsed error instead.
 */
package app.profile

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import za.co.zaldetec.finbond.feature_profile.ChangeMobilePinActivity
import za.co.zaldetec.finbond.models.KeyModel
import za.co.zaldetec.finbond.models.ResponseWrapperModel
import za.co.zaldetec.finbond.models.request_and_responses.ChangeMobilePinResponseAdvisory
import za.co.zaldetec.finbond.models.request_and_responses.ChangeMobilePinResponseData
import za.co.zaldetec.finbond.utilities.ErrorUtils

private typealias PinChangeReply = ResponseWrapperModel<ChangeMobilePinResponseAdvisory, KeyModel, ChangeMobilePinResponseData>

class PinChangeCallback(val activity: ChangeMobilePinActivity) : Callback<PinChangeReply> {

    override fun onFailure(call: Call<PinChangeReply>, t: Throwable) {
        activity.runOnUiThread(PinChangeResultRunnable(activity, 2))
    }

    override fun onResponse(call: Call<PinChangeReply>, response: Response<PinChangeReply>) {
        if (response.isSuccessful) {
            // A null body is treated as success, because the safe call yields null here.
            if (response.body()?.error != null) {
                val error = ErrorUtils.parseError(response)
                activity.runOnUiThread(PinChangeErrorRunnable(activity, error))
            } else {
                activity.runOnUiThread(PinChangeResultRunnable(activity, 0))
            }
        } else {
            activity.runOnUiThread(PinChangeResultRunnable(activity, 1))
        }
    }

}
