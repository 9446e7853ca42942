package transfer.ui

import androidx.appcompat.app.v0_2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import za.co.zaldetec.finbond.models.ResponseWrapperModel
import za.co.zaldetec.finbond.utilities.ErrorUtils

/**
 * HTTP failures show ErrorDialogTask action 0, an error in the body shows action 1, and a network
 * failure shows the AccountSpinnerTask error dialog.
 */
class GenericResponseCallback(private val fragment: OwnAccountTransferFragment) :
    Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        // Check if the response was unsuccessful
        if (!response.isSuccessful) {
            val error = ErrorUtils.parseError(response)
            // With no activity (fragment detached) no dialog is posted.
            fragment.activity?.runOnUiThread(ErrorDialogTask(fragment, error, 0))
        } else {
            // A successful response may still carry an error model from the service
            val body = response.body() as ResponseWrapperModel?

            if (body?.error != null) {
                // A null body skips this branch and is handled as success below.
                val errorModel = ErrorUtils.parseError(response)
                fragment.activity?.runOnUiThread(
                    ErrorDialogTask(
                        fragment,
                        errorModel,
                        1
                    )
                )
            } else {
                fragment.activity?.runOnUiThread(v0_2(10, fragment, response))
            }
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        fragment.activity?.runOnUiThread(AccountSpinnerTask(fragment, 0))
    }
}
