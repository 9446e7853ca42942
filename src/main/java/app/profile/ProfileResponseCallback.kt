/*
 * Turns the result of the get-client request into UI updates on ProfileHolderFragment, always
 * through activity.runOnUiThread. A transport failure posts UiUpdateRunnable type 2, and an
 * unsuccessful status posts type 3, which only hides progress. An error in the body posts
 * ErrorDialogRunnable type 1, and anything else hands the whole response to ProfileDataRunnable.
 * With no activity, nothing is posted.
 */
package app.profile

import android.app.Activity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import za.co.zaldetec.finbond.models.ErrorModel
import za.co.zaldetec.finbond.models.KeyModel
import za.co.zaldetec.finbond.models.ResponseWrapperModel
import za.co.zaldetec.finbond.models.request_and_responses.GetClientResponseDataModel
import za.co.zaldetec.finbond.utilities.ErrorUtils

class ProfileResponseCallback(private val fragment: ProfileHolderFragment): Callback<ResponseWrapperModel<Any, KeyModel, GetClientResponseDataModel>> {

    override fun onFailure (call: Call<ResponseWrapperModel<Any, KeyModel, GetClientResponseDataModel>>, t: Throwable) {
        val activity = fragment.activity
        activity?.runOnUiThread(UiUpdateRunnable(
            fragment, 2))
    }

    override fun onResponse(call: Call<ResponseWrapperModel<Any, KeyModel, GetClientResponseDataModel>>, response: Response<ResponseWrapperModel<Any, KeyModel, GetClientResponseDataModel>>) {
        val res = response.body()
        if(!response.isSuccessful) {
            val activity: Activity? = fragment.activity
            activity?.runOnUiThread(UiUpdateRunnable(
                fragment, 3)
            )
            return
        }
        // A successful status with a null body reaches the else branch, so ProfileDataRunnable
        // gets a response whose body is null.
        if(res?.error != null) {
            val errorModel: ErrorModel? = ErrorUtils.parseError(response)
            val activity: Activity? = fragment.activity
            activity?.runOnUiThread(ErrorDialogRunnable(fragment, errorModel, 1))
        } else {
            val activity: Activity? = fragment.activity
            activity?.runOnUiThread(ProfileDataRunnable(
                    fragment,
                    response
                )
            )
        }
    }

}
