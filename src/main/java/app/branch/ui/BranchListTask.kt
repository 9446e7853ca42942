/*
 * A Runnable that turns a branch-list response into the branch spinner's items. It returns with no
 * effect if the fragment has no context. Otherwise it hides progress, stores the parsed data on
 * the fragment, maps each branch to its description and sets the adapter.
 */
package app.branch.ui

import android.view.View
import android.widget.ArrayAdapter
import app.progress.ProgressHelper
import retrofit2.Response
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.models.ResponseWrapperModel
import za.co.zaldetec.finbond.models.request_and_responses.ListBankBranchDataModel

/**
 * Posted by BranchRequestCallback when the branches of a bank without a default branch arrive:
 * they fill the branch spinner, which is shown in place of the branch code.
 */
internal class BranchListTask(
    private val fragment: OnceOffPaymentStepTwoFragment,
    private val response: Response<*>
) : Runnable {

    override fun run() {
        // This check comes before hideProgress, so a fragment with no context also keeps its
        // progress overlay.
        val context = fragment.context ?: return
        ProgressHelper.hideProgress(fragment)
        // A null body, processed or data stores null here, and the branch list below then becomes
        // empty.
        fragment.bankBranchData = (response.body() as ResponseWrapperModel<*, *, *>?)?.processed?.data
                as ListBankBranchDataModel?
        val branches = fragment.bankBranchData?.bankBranch?.map { it.branchDescription ?: "-" } ?: listOf()
        // binding is null once the view is gone. In that case the data is still stored, but no
        // view changes.
        fragment.binding?.apply {
            bankBranchSpinner.adapter = ArrayAdapter(context, R.layout.spinner_dropdown_custom, branches).apply {
                setDropDownViewResource(R.layout.spinner_dropdown_custom)
            }
            progressBar.visibility = View.GONE
            bankBranchTextInputLayout.visibility = View.VISIBLE
        }
    }
}
