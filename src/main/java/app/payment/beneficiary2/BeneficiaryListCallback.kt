/*
 * Routes the result of the beneficiary list request back to BeneficiaryStepTwoFragment, each
 * branch through runOnUiThread. A transport failure posts FragmentUiTask mode 0, and a
 * non-successful response posts ErrorDialogTask mode 0. A successful body that carries an error
 * posts ErrorDialogTask mode 1. A clean body stores the list on the fragment and posts
 * FragmentUiTask mode 1 to rebuild the adapter. With no activity attached, nothing is posted.
 */
package app.payment.beneficiary2

import androidx.activity.isSuccessful

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import za.co.zaldetec.finbond.models.ResponseWrapperModel
import za.co.zaldetec.finbond.models.request_and_responses.ListClientBeneficiaryDataModel
import za.co.zaldetec.finbond.utilities.ErrorUtils

internal class BeneficiaryListCallback<T>(
    private val fragment: BeneficiaryStepTwoFragment
) : Callback<T> {

    override fun onFailure(call: Call<T>, t: Throwable) {
        fragment.activity?.runOnUiThread(FragmentUiTask(fragment, 0))
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        if(isSuccessful(call, "call", response, "response")) {
            val listClientTransactionHistoryResponse = (response.body() as ResponseWrapperModel<*, *, *>?)
            if(listClientTransactionHistoryResponse?.error != null) {
                val error = ErrorUtils.parseError(response)
                fragment.activity?.runOnUiThread(ErrorDialogTask(fragment, error, 1))
            } else {
                // The list is stored before the task is posted, so the UI task reads the new list.
                // A null data field leaves beneficiaries null, and data of any other type makes
                // the cast throw.
                fragment.beneficiaries = (response.body() as ResponseWrapperModel<*, *, *>?)?.processed?.data.let {
                    (it as ListClientBeneficiaryDataModel?)?.beneficiary
                }
                fragment.activity?.runOnUiThread(FragmentUiTask(fragment, 1))
            }
        } else {
            val error = ErrorUtils.parseError(response)
            fragment.activity?.runOnUiThread(ErrorDialogTask(fragment, error, 0))
        }
    }
}
