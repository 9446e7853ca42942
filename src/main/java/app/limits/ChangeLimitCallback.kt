/*
 * Handles the reply to a limit-change request sent through Retrofit by posting one Runnable to the
 * fragment's activity UI thread. A non-2xx response gives ErrorDialogTask mode 0, and a 2xx body
 * that carries an error gives mode 1. Any other reply gives LimitChangedRunnable the requested
 * limit, the returned data and code 3.
 */
package app.limits

import androidx.activity.DispatchRunnable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import za.co.zaldetec.finbond.models.request_and_responses.ListAccountLimitModel
import za.co.zaldetec.finbond.utilities.ErrorUtils

internal class ChangeLimitCallback(
    private val fragment: TransactionLimitFragment, private val limit: ListAccountLimitModel?
) : Callback<LimitChangeReply> {
    /**
     * A transport failure goes to DispatchRunnable with code 8, not to ErrorDialogTask.
     */
    override fun onFailure(call: Call<LimitChangeReply>, t: Throwable) { fragment.activity?.runOnUiThread(DispatchRunnable(8, fragment)) }

    /**
     * If the fragment is no longer attached, activity is null and no outcome is posted at all.
     */
    override fun onResponse(call: Call<LimitChangeReply>, response: Response<LimitChangeReply>) {
       if(!response.isSuccessful){
           fragment.activity?.runOnUiThread(ErrorDialogTask(fragment, ErrorUtils.parseError(response), 0))
       }
        else if(response.body()?.error != null) {
            fragment.activity?.runOnUiThread(ErrorDialogTask(fragment, ErrorUtils.parseError(response), 1))
        }
       else {
           fragment.activity?.runOnUiThread(
               LimitChangedRunnable(
                   fragment,
                   limit,
                   response.body()?.processed?.data,
                   3
               )
           )
       }
    }
}
