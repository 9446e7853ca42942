/*
 * Handles the account limit response for the own-account transfer fragment, posting work to its
 * activity's UI thread: an HTTP failure or an error inside a successful body shows an
 * ErrorDialogTask, a clean body hands the whole response to AccountLimitTask, and a network
 * failure shows the generic dialog through AccountSpinnerTask action 0.
 */
package transfer.ui

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import za.co.zaldetec.finbond.models.KeyModel
import za.co.zaldetec.finbond.models.ResponseWrapperModel
import za.co.zaldetec.finbond.models.request_and_responses.ListAccountLimitDataModel
import za.co.zaldetec.finbond.utilities.ErrorUtils

class GenericResponseCallback(private val fragment: OwnAccountTransferFragment) :
    Callback<ResponseWrapperModel<Any, KeyModel, ListAccountLimitDataModel>> {
    override fun onResponse(call: Call<ResponseWrapperModel<Any, KeyModel, ListAccountLimitDataModel>>, response: Response<ResponseWrapperModel<Any, KeyModel, ListAccountLimitDataModel>>) {
        // Check if the response was unsuccessful
        if (!response.isSuccessful) {
            val error = ErrorUtils.parseError(response)
            fragment.activity?.runOnUiThread(ErrorDialogTask(fragment, error, 0))
        } else {
            // A successful response may still carry an error model from the service
            val body = response.body()

            if (body?.error != null) {
                // The error model is parsed from the response itself, not read from body.error.
                val errorModel = ErrorUtils.parseError(response)
                fragment.activity?.runOnUiThread(
                    ErrorDialogTask(
                        fragment,
                        errorModel,
                        1
                    )
                )
            } else {
                // If the fragment has lost its activity, no task is posted.
                fragment.activity?.runOnUiThread(AccountLimitTask(fragment, response))
            }
        }
    }

    override fun onFailure(call: Call<ResponseWrapperModel<Any, KeyModel, ListAccountLimitDataModel>>, t: Throwable) {
        fragment.activity?.runOnUiThread(AccountSpinnerTask(fragment, 0))
    }
}
