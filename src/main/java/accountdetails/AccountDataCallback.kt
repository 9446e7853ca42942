package accountdetails

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import za.co.zaldetec.finbond.models.ResponseWrapperModel
import za.co.zaldetec.finbond.models.request_and_responses.GetAccountDataModel
import za.co.zaldetec.finbond.utilities.ErrorUtils

/**
 * Posts every outcome to the UI thread through the fragment's activity. If the activity is null,
 * the outcome is dropped.
 */
class AccountDataCallback(private val fragment: DashboardFragment, private val accountId: String) : Callback<Any?> {
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        fragment.activity?.let {
            it.runOnUiThread(GenericErrorRunnable(fragment, 0))
        }
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        if (response.isSuccessful) {
            // A successful HTTP response can still carry an error in the wrapper body, which goes
            // to mode 0. A null body counts as no error.
            if ((response.body() as ResponseWrapperModel?)?.error != null) {
                val error = ErrorUtils.parseError(response)
                fragment.activity?.let {
                    it.runOnUiThread(ErrorDialogRunnable2(fragment, error, 0))
                }
            } else {
                // Set before the runnable is posted. A null body or data gives null, and data of
                // another type throws ClassCastException.
                fragment.accountDataModel = (response.body() as ResponseWrapperModel?)?.processed?.data as GetAccountDataModel?
                fragment.activity?.let {
                    it.runOnUiThread(androidx.emoji2.text.o_2(fragment, accountId, response, 1))
                }
            }
        } else {
            // Non-2xx responses go to mode 1.
            val error = ErrorUtils.parseError(response)
            fragment.activity?.let {
                it.runOnUiThread(ErrorDialogRunnable2(fragment, error, 1))
            }
        }
    }
}
