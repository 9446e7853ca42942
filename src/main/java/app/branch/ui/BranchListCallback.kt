/*
 * Handles the reply to the bank and branch list call for OnceOffPaymentStepTwoFragment, and posts
 * all of its UI work as Runnables on the activity's UI thread. If the fragment has no activity,
 * nothing is posted. A transport failure leads to BranchSpinnerTask mode 0. An HTTP error leads to
 * ErrorDialogTask mode 0, and an error inside the wrapped body leads to mode 1.
 */
package app.branch.ui

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import za.co.zaldetec.finbond.models.ResponseWrapperModel
import za.co.zaldetec.finbond.models.request_and_responses.ListBankDefaultBranchDataModel
import za.co.zaldetec.finbond.utilities.ErrorUtils

internal class BranchListCallback<T>(
    private val fragment: OnceOffPaymentStepTwoFragment
) : Callback<T> {

    override fun onFailure(call: Call<T>, t: Throwable) {
        fragment.activity?.runOnUiThread(BranchSpinnerTask(fragment, 0))
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (!response.isSuccessful) {
            val errorModel = ErrorUtils.parseError(response)
            fragment.activity?.runOnUiThread(ErrorDialogTask(fragment, errorModel, 0))
            return
        }

        @Suppress("UNCHECKED_CAST")
        val ormDefaultArrayModel = response.body() as ResponseWrapperModel<*, *, ListBankDefaultBranchDataModel>?
        if (ormDefaultArrayModel?.error != null) {
            val errorModel = ErrorUtils.parseError(response)
            fragment.activity?.runOnUiThread(ErrorDialogTask(fragment, errorModel, 1))
            return
        }

        @Suppress("UNCHECKED_CAST")
        val wrapperModel = response.body() as ResponseWrapperModel<*, *, ListBankDefaultBranchDataModel>?
        fragment.defaultBankData = wrapperModel?.processed?.data
        fragment.activity?.runOnUiThread(BranchSpinnerTask(fragment, 1))
    }
}
