/*
 * Receives the beneficiary-list reply for a BeneficiaryStepFragment and posts each outcome to the
 * UI thread. A transport failure posts AccountListRunnable with mode 1. An HTTP error status posts
 * BeneficiaryListErrorRunnable with mode 0, and a wrapper that carries an error posts it with mode
 * 1. On success the list is written into the fragment's beneficiaries field before
 * AccountListRunnable is posted with mode 0.
 */
package app.payment

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import za.co.zaldetec.finbond.models.ResponseWrapperModel
import za.co.zaldetec.finbond.models.request_and_responses.ListClientBeneficiaryDataModel
import za.co.zaldetec.finbond.utilities.ErrorUtils

class BeneficiaryListCallback<T>(val fragment: BeneficiaryStepFragment) : Callback<T> {

    override fun onFailure(call: Call<T>, t: Throwable) {
        // If the fragment has no activity at this point, nothing is posted.
        fragment.activity?.runOnUiThread(AccountListRunnable(fragment, 1))
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (!response.isSuccessful) {
            val error = ErrorUtils.parseError(response)
            fragment.activity?.runOnUiThread(BeneficiaryListErrorRunnable(fragment, error, 0))
        } else {
            // A null body passes this check as having no error.
            if ((response.body() as ResponseWrapperModel<*, *, *>?)?.error != null) {
                val error = ErrorUtils.parseError(response)
                fragment.activity?.runOnUiThread(BeneficiaryListErrorRunnable(fragment, error, 1))
            } else {
                // If the body, its processed part or its data is null, beneficiaries is set to
                // null.
                fragment.beneficiaries = run {
                    val responseModel = response.body() as ResponseWrapperModel<*, *, *>?
                    val payload = responseModel?.processed?.data as ListClientBeneficiaryDataModel?
                    payload?.beneficiary
                }
                fragment.activity?.runOnUiThread(AccountListRunnable(fragment, 0))
            }
        }
    }
}
