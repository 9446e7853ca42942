/*
 * Receives the result of an account-data request for one account and passes the outcome to the
 * dashboard fragment on the UI thread. A transport failure posts GenericErrorRunnable with mode 0.
 * A 2xx body carrying an error posts DashboardErrorRunnable with mode 0, and a non-2xx status
 * posts it with mode 1. Otherwise the processed data is stored on the fragment, then
 * AccountDataRunnable is posted with the account id. Nothing is posted while the fragment has no
 * activity.
 */
package accountdetails

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import za.co.zaldetec.finbond.models.KeyModel
import za.co.zaldetec.finbond.models.ResponseWrapperModel
import za.co.zaldetec.finbond.models.request_and_responses.GetAccountDataModel
import za.co.zaldetec.finbond.utilities.ErrorUtils

class AccountDataCallback(private val fragment: DashboardFragment, private val accountId: String) : Callback<ResponseWrapperModel<Any, KeyModel, GetAccountDataModel>> {
    override fun onFailure(call: Call<ResponseWrapperModel<Any, KeyModel, GetAccountDataModel>>, t: Throwable) {
        fragment.activity?.let {
            it.runOnUiThread(GenericErrorRunnable(fragment, 0))
        }
    }

    override fun onResponse(call: Call<ResponseWrapperModel<Any, KeyModel, GetAccountDataModel>>, response: Response<ResponseWrapperModel<Any, KeyModel, GetAccountDataModel>>) {
        if (response.isSuccessful) {
            // A null body gives a null here too, so it falls into the success branch with null
            // data.
            if (response.body()?.error != null) {
                val error = ErrorUtils.parseError(response)
                fragment.activity?.let {
                    it.runOnUiThread(DashboardErrorRunnable(fragment, error, 0))
                }
            } else {
                // Assigned before the runnable is posted, so the value is in place when it runs.
                fragment.accountData = response.body()?.processed?.data
                fragment.activity?.let {
                    it.runOnUiThread(AccountDataRunnable(fragment, accountId))
                }
            }
        } else {
            val error = ErrorUtils.parseError(response)
            fragment.activity?.let {
                it.runOnUiThread(DashboardErrorRunnable(fragment, error, 1))
            }
        }
    }
}
