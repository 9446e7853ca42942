package accountdetails

import androidx.activity.isSuccessful

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import za.co.zaldetec.finbond.models.KeyModel
import za.co.zaldetec.finbond.models.ResponseWrapperModel
import za.co.zaldetec.finbond.utilities.ErrorUtils

/**
 * If the fragment has no activity, no dialog is shown for the result.
 */
class ApiCallback(val context: AccountDetailsFragment) : Callback<ResponseWrapperModel<Any, KeyModel, Any>> {
override fun onResponse(call: Call<ResponseWrapperModel<Any, KeyModel, Any>>, response: Response<ResponseWrapperModel<Any, KeyModel, Any>>) {
val successful = isSuccessful(call, "call", response, "response")
if (!successful) {
val errorModel = ErrorUtils.parseError(response)
context.activity?.runOnUiThread(ErrorDialogRunnable(context, errorModel, 0))
return
}
val model = response.body()
if (model?.error != null) {
val errorModel = ErrorUtils.parseError(response)
context.activity?.runOnUiThread(ErrorDialogRunnable(context, errorModel, 1))
} else {
context.activity?.runOnUiThread(ResultDialogRunnable(context, 0))
}
}

override fun onFailure(call: Call<ResponseWrapperModel<Any, KeyModel, Any>>, t: Throwable) {
// Transport failures show only the generic error, because there is no server message to parse.
context.activity?.runOnUiThread(ResultDialogRunnable(context, 1))
}
}
