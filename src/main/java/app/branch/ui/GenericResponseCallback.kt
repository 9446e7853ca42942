package app.branch.ui

import androidx.appcompat.app.v0_2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import za.co.zaldetec.finbond.models.ResponseWrapperModel
import za.co.zaldetec.finbond.utilities.ErrorUtils

/**
 * Retrofit callback that routes each outcome to a UI-thread task. A transport failure goes to
 * AccountUiTask kind 0, an HTTP error to ErrorDialogTask2 type 0, and a wrapper error to type 1.
 * Anything else goes to v0_2 with 9.
 */
class GenericResponseCallback(private val _fragment: OnceOffPaymentStepOneFragment):
    Callback<Any> {
    override fun onFailure(call: Call<Any>, t: Throwable) {
        _fragment.activity?.runOnUiThread(AccountUiTask(_fragment, 0))
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (!response.isSuccessful) {
            val errorModel = ErrorUtils.parseError(response)

            _fragment.activity?.runOnUiThread(ErrorDialogTask2(_fragment, errorModel, 0))
        }
        else {
            // A 2xx response can still carry an error inside the wrapper. A null body skips this
            // check and counts as success.
            if ((response.body() as ResponseWrapperModel?)?.error != null) {
                val errorModel = ErrorUtils.parseError(response)

                _fragment.activity?.runOnUiThread(ErrorDialogTask2(_fragment, errorModel, 1))
            } else {
                _fragment.activity?.runOnUiThread(v0_2(9, _fragment, response))
            }
        }
    }
}
