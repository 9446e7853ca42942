package accountdetails

import androidx.appcompat.app.v0_2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import za.co.zaldetec.finbond.models.ResponseWrapperModel
import za.co.zaldetec.finbond.utilities.ErrorUtils

/**
 * Failures use GenericErrorRunnable mode 1 and ErrorDialogRunnable2 modes 2 and 3.
 */
class ResponseCallback(private val fragment: DashboardFragment) : Callback<Any?> {
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        fragment.activity?.let {
            it.runOnUiThread(GenericErrorRunnable(fragment, 1))
        }
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        if (response.isSuccessful) {
            // An error in a successful body goes to mode 2 and an HTTP failure to mode 3. A null
            // body counts as success.
            if ((response.body() as ResponseWrapperModel?)?.error != null) {
                val error = ErrorUtils.parseError(response)
                fragment.activity?.let {
                    it.runOnUiThread(ErrorDialogRunnable2(fragment, error, 2))
                }
            } else {
                fragment.activity?.let {
                    it.runOnUiThread(v0_2(3, fragment, response))
                }
            }
        } else {
            val error = ErrorUtils.parseError(response)
            fragment.activity?.let {
                it.runOnUiThread(ErrorDialogRunnable2(fragment, error, 3))
            }
        }
    }
}
