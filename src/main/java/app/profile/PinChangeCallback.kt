package app.profile

import androidx.appcompat.app.v0_2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import za.co.zaldetec.finbond.feature_profile.ChangeMobilePinActivity
import za.co.zaldetec.finbond.models.ResponseWrapperModel
import za.co.zaldetec.finbond.utilities.ErrorUtils

/**
 * Transport failure maps to mode 2 and a non-2xx reply to mode 1. A clean 2xx reply maps to mode
 * 0.
 */
class PinChangeCallback(val activity: ChangeMobilePinActivity) : Callback<Any> {

    override fun onFailure(call: Call<Any>, t: Throwable) {
        activity.runOnUiThread(PinChangeResultRunnable(activity, 2))
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            // A 2xx reply can still carry an error in the wrapper. That error is parsed and shown
            // in place of the generic dialog.
            if ((response.body() as ResponseWrapperModel?)?.error != null) {
                val error = ErrorUtils.parseError(response)
                activity.runOnUiThread(v0_2(13, activity, error))
            } else {
                activity.runOnUiThread(PinChangeResultRunnable(activity, 0))
            }
        } else {
            activity.runOnUiThread(PinChangeResultRunnable(activity, 1))
        }
    }

}
