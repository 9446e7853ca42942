package transfer.ui

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import za.co.zaldetec.finbond.models.KeyModel
import za.co.zaldetec.finbond.models.ResponseWrapperModel
import za.co.zaldetec.finbond.models.request_and_responses.ListAccountHolderModel
import za.co.zaldetec.finbond.utilities.ErrorUtils

class AccountListCallback(private val fragment: OwnAccountTransferFragment) :
    Callback<ResponseWrapperModel<Any, KeyModel, ListAccountHolderModel>> {
    override fun onResponse(call: Call<ResponseWrapperModel<Any, KeyModel, ListAccountHolderModel>>, response: Response<ResponseWrapperModel<Any, KeyModel, ListAccountHolderModel>>) {
        // Check if the response was unsuccessful
        if (!response.isSuccessful) {
            val error = ErrorUtils.parseError(response)
            // Action 2 is the notifications error dialog.
            fragment.activity?.runOnUiThread(ErrorDialogTask(fragment, error, 2))
        } else {
            // A successful response may still carry an error model from the service
            val body = response.body()

            if (body?.error != null) {
                val errorModel = ErrorUtils.parseError(response)
                // Action 3 falls through to the transfer error dialog in ErrorDialogTask.
                fragment.activity?.runOnUiThread(ErrorDialogTask(fragment, errorModel, 3))
            } else {
                // Set before the spinner task is posted, so the task reads the new list. A null
                // body or data leaves the holder null, giving empty spinners.
                fragment.accountHolder = body?.processed?.data
                fragment.activity?.runOnUiThread(AccountSpinnerTask(fragment, 1))
            }
        }
    }

    override fun onFailure(call: Call<ResponseWrapperModel<Any, KeyModel, ListAccountHolderModel>>, t: Throwable) {
        // Action 2 matches neither ERROR nor FILL_SPINNER, so it shows the error dialog with
        // DialogClickListener(0).
        fragment.activity?.runOnUiThread(AccountSpinnerTask(fragment, 2))
    }
}
