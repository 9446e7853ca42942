/*
 * Handles the Retrofit reply for the account list of TransactionsActivity and moves all follow-up
 * work to the UI thread. A successful reply with no error in its body goes to
 * AccountsListRunnable. A body that carries an error, or a non-2xx reply, is parsed by ErrorUtils
 * and shown through an ErrorDialogTask. A call that fails outright goes to DispatchRunnable.
 */
package app.transactions

import androidx.activity.DispatchRunnable
import za.co.zaldetec.finbond.models.KeyModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import za.co.zaldetec.finbond.feature_transactions.TransactionsActivity
import za.co.zaldetec.finbond.models.ErrorModel
import za.co.zaldetec.finbond.models.ResponseWrapperModel
import za.co.zaldetec.finbond.models.request_and_responses.ListAccountHolderModel
import za.co.zaldetec.finbond.utilities.ErrorUtils

class TransactionsCallback(val activity: TransactionsActivity) : Callback<ResponseWrapperModel<Any, KeyModel, ListAccountHolderModel>> {


    override fun onResponse(call: Call<ResponseWrapperModel<Any, KeyModel, ListAccountHolderModel>>, response: Response<ResponseWrapperModel<Any, KeyModel, ListAccountHolderModel>>) {

        if (response.isSuccessful) {

            // A successful reply with a null body also has no error here, so it goes to
            // AccountsListRunnable as well.
            if (response.body()?.error != null){

                val error : ErrorModel? = ErrorUtils.parseError(response)

                activity.runOnUiThread(ErrorDialogTask(activity = activity, error = error, variant = 0))

            }else{

                activity.runOnUiThread(AccountsListRunnable(activity, response))
            }
        }else {
            val error : ErrorModel? = ErrorUtils.parseError(response)

            // Variant 1 differs from variant 0 only in the click code the dialog's okay button
            // uses.
            activity.runOnUiThread(ErrorDialogTask(activity = activity, error = error, variant = 1))
        }
    }

    override fun onFailure(call: Call<ResponseWrapperModel<Any, KeyModel, ListAccountHolderModel>>, t: Throwable) {

        // Retrofit sends network and conversion failures here instead of to onResponse.
        // DispatchRunnable is given 9 and the activity.
        activity.runOnUiThread(DispatchRunnable(9, activity))
    }
}
