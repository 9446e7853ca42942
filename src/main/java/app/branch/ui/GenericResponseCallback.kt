package app.branch.ui

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import za.co.zaldetec.finbond.models.ResponseWrapperModel
import za.co.zaldetec.finbond.utilities.ErrorUtils

/**
 * Retrofit callback that routes each outcome to a UI-thread task. A transport failure goes to
 * AccountUiTask kind 0, an HTTP error to StepOneErrorDialogTask type 0, and a wrapper error to type 1.
 * Anything else goes to LimitLoadedTask.
 */
class GenericResponseCallback<T>(private val _fragment: OnceOffPaymentStepOneFragment):
    Callback<T> {
    override fun onFailure(call: Call<T>, t: Throwable) {
        _fragment.activity?.runOnUiThread(AccountUiTask(_fragment, 0))
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (!response.isSuccessful) {
            val errorModel = ErrorUtils.parseError(response)

            _fragment.activity?.runOnUiThread(StepOneErrorDialogTask(_fragment, errorModel, 0))
        }
        else {
            // A 2xx response can still carry an error inside the wrapper. A null body skips this
            // check and counts as success.
            if ((response.body() as ResponseWrapperModel<*, *, *>?)?.error != null) {
                val errorModel = ErrorUtils.parseError(response)

                _fragment.activity?.runOnUiThread(StepOneErrorDialogTask(_fragment, errorModel, 1))
            } else {
                _fragment.activity?.runOnUiThread(LimitLoadedTask(_fragment, response))
            }
        }
    }
}
