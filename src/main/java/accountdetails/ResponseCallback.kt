/*
 * Handles the account-holder list response for the dashboard fragment and turns each outcome into
 * a runnable posted to the UI thread. A clean response is passed whole to AccountListRunnable.
 * Unlike AccountDataCallback, nothing is stored on the fragment first. All posts are silently
 * dropped when the fragment has no activity.
 */
package accountdetails

import za.co.zaldetec.finbond.models.KeyModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import za.co.zaldetec.finbond.models.ResponseWrapperModel
import za.co.zaldetec.finbond.models.request_and_responses.ListAccountHolderModel
import za.co.zaldetec.finbond.utilities.ErrorUtils

/**
 * Failures use GenericErrorRunnable mode 1 and DashboardErrorRunnable modes 2 and 3.
 */
class ResponseCallback(private val fragment: DashboardFragment) : Callback<ResponseWrapperModel<Any, KeyModel, ListAccountHolderModel>> {
    override fun onFailure(call: Call<ResponseWrapperModel<Any, KeyModel, ListAccountHolderModel>>, t: Throwable) {
        fragment.activity?.let {
            it.runOnUiThread(GenericErrorRunnable(fragment, 1))
        }
    }

    override fun onResponse(call: Call<ResponseWrapperModel<Any, KeyModel, ListAccountHolderModel>>, response: Response<ResponseWrapperModel<Any, KeyModel, ListAccountHolderModel>>) {
        if (response.isSuccessful) {
            // A null body makes this check null, so AccountListRunnable then receives a response
            // whose body is null.
            if (response.body()?.error != null) {
                val error = ErrorUtils.parseError(response)
                fragment.activity?.let {
                    it.runOnUiThread(DashboardErrorRunnable(fragment, error, 2))
                }
            } else {
                fragment.activity?.let {
                    it.runOnUiThread(AccountListRunnable(fragment, response))
                }
            }
        } else {
            // Parsed the same way as a body error, but a different mode lets the runnable tell
            // them apart.
            val error = ErrorUtils.parseError(response)
            fragment.activity?.let {
                it.runOnUiThread(DashboardErrorRunnable(fragment, error, 3))
            }
        }
    }
}
