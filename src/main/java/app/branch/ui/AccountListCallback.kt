/*
 * Takes the result of the fragment's account-list request and posts a UI-thread task to the
 * fragment's activity. A transport failure goes to AccountUiTask kind 1, and an HTTP error goes to
 * StepOneErrorDialogTask type 2. A wrapper error goes to type 3, and a clean body fills
 * accountHolder before AccountUiTask kind 2 runs.
 */
package app.branch.ui

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import za.co.zaldetec.finbond.models.ResponseWrapperModel
import za.co.zaldetec.finbond.models.request_and_responses.ListAccountHolderModel
import za.co.zaldetec.finbond.utilities.ErrorUtils

class AccountListCallback<T>(private val _fragment: OnceOffPaymentStepOneFragment):
    Callback<T> {
    override fun onFailure(call: Call<T>, t: Throwable) {
        _fragment.activity?.runOnUiThread(AccountUiTask(_fragment, 1))
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (!response.isSuccessful) {
            val errorModel = ErrorUtils.parseError(response)

            _fragment.activity?.runOnUiThread(StepOneErrorDialogTask(_fragment, errorModel, 2))
        }
        else {
            // A successful status can still carry an error inside the wrapper. A null body fails
            // this test and reaches the else branch, which sets accountHolder to null.
            if ((response.body() as ResponseWrapperModel<*, *, *>?)?.error != null) {
                val errorModel = ErrorUtils.parseError(response)

                _fragment.activity?.runOnUiThread(StepOneErrorDialogTask(_fragment, errorModel, 3))
            } else {
                _fragment.accountHolder = (response.body() as ResponseWrapperModel<*, *, *>?)?.processed?.data
                        as ListAccountHolderModel?

                _fragment.activity?.runOnUiThread(AccountUiTask(_fragment, 2))
            }
        }
    }
}
