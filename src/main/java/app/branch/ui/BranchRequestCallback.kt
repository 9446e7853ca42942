/*
 * Handles the reply to a branch request for OnceOffPaymentStepTwoFragment and posts the next step
 * on the UI thread. A transport failure posts BranchSpinnerTask mode 2, which runs its else
 * branch, and errors post ErrorDialogTask modes 2 or 3.
 */
package app.branch.ui

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import za.co.zaldetec.finbond.models.ResponseWrapperModel
import za.co.zaldetec.finbond.utilities.ErrorUtils

internal class BranchRequestCallback<T>(
    private val fragment: OnceOffPaymentStepTwoFragment
) : Callback<T> {

    override fun onFailure(call: Call<T>, t: Throwable) {
        fragment.activity?.runOnUiThread(BranchSpinnerTask(fragment, 2))
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (!response.isSuccessful) {
            val errorModel = ErrorUtils.parseError(response)
            fragment.activity?.runOnUiThread(ErrorDialogTask(fragment, errorModel, 2))
            return
        }

        // The cast uses star projections because only the error field is read here; a null body
        // skips the check and goes to BranchListTask with the whole response.
        val model = response.body() as ResponseWrapperModel<*, *, *>?
        if (model?.error != null) {
            val errorModel = ErrorUtils.parseError(response)
            fragment.activity?.runOnUiThread(ErrorDialogTask(fragment, errorModel, 3))
        } else {
            fragment.activity?.runOnUiThread(BranchListTask(fragment, response))
        }
    }
}
