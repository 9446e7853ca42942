package app.limits

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import za.co.zaldetec.finbond.feature_limits.LimitsActivity
import za.co.zaldetec.finbond.utilities.ErrorUtils

/**
 * Failure goes to mode 0 and a non-2xx response to mode 1. A body error goes to LimitsErrorRunnable. Otherwise
 * the data is stored and the pager rebuilt.
 */
internal class LimitsFetchCallback(private val activity: LimitsActivity) : Callback<LimitListReply> {
    override fun onFailure(call: Call<LimitListReply>, t: Throwable) { activity.runOnUiThread(LimitsUiTask(activity, 0)) }

    override fun onResponse(call: Call<LimitListReply>, response: Response<LimitListReply>) {
        if (!response.isSuccessful) { activity.runOnUiThread(LimitsUiTask(activity, 1)) }
        else if(response.body()?.error != null) {  activity.runOnUiThread(LimitsErrorRunnable(activity, ErrorUtils.parseError(response))) }

        else {
            activity.apply {
                limitData = response.body()?.processed?.data
                limitData?.accountLimit?.removeAll { it.dailyLimitType == "LT059" }
                // Posted after the LT059 entries are removed, so neither tab ever sees them.
                runOnUiThread(LimitsUiTask(activity, 2))
            }
        }
    }
}
