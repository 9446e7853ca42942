/*
 * Handles the reply to the account-name change request and posts the matching dialog through the
 * activity's runOnUiThread. An unsuccessful response and a body carrying an error both go to
 * ErrorDialogRunnable, with scenarios 0 and 1. A clean body goes to ResultDialogRunnable's success
 * case, and a transport failure goes to its error case.
 */
package accountdetails

import androidx.activity.isSuccessful

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import za.co.zaldetec.finbond.models.KeyModel
import za.co.zaldetec.finbond.models.ResponseWrapperModel
import za.co.zaldetec.finbond.utilities.ErrorUtils

class ApiCallback(val fragment: AccountDetailsFragment) : Callback<ResponseWrapperModel<Any, KeyModel, Any>> {
override fun onResponse(call: Call<ResponseWrapperModel<Any, KeyModel, Any>>, response: Response<ResponseWrapperModel<Any, KeyModel, Any>>) {
val successful = isSuccessful(call, "call", response, "response")
if (!successful) {
val errorModel = ErrorUtils.parseError(response)
// When the fragment is detached, activity is null and nothing is posted, so the dashboard's
// loading flag is never cleared.
fragment.activity?.runOnUiThread(ErrorDialogRunnable(fragment, errorModel, 0))
return
}
val model = response.body()
// A null body counts as success here, because only a non-null error field leads to the error
// dialog.
if (model?.error != null) {
val errorModel = ErrorUtils.parseError(response)
fragment.activity?.runOnUiThread(ErrorDialogRunnable(fragment, errorModel, 1))
} else {
fragment.activity?.runOnUiThread(ResultDialogRunnable(fragment, 0))
}
}

override fun onFailure(call: Call<ResponseWrapperModel<Any, KeyModel, Any>>, t: Throwable) {
fragment.activity?.runOnUiThread(ResultDialogRunnable(fragment, 1))
}
}
