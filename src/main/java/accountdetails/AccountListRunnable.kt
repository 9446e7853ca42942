/*
 * Fills the dashboard's account list from the list response, and then starts loading one account.
 */
package accountdetails

import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapters.AccountListAdapter
import retrofit2.Response
import za.co.zaldetec.finbond.models.KeyModel
import za.co.zaldetec.finbond.models.ResponseWrapperModel
import za.co.zaldetec.finbond.models.request_and_responses.ListAccountHolderModel

/**
 * The account list arrived: shows it, hides its progress and loads the selected account, or the first one
 * when none is selected yet.
 */
class AccountListRunnable(
    private val fragment: DashboardFragment,
    private val response: Response<ResponseWrapperModel<Any, KeyModel, ListAccountHolderModel>>
) : Runnable {
    override fun run() {
        // A missing body, processed part, data or account list gives null, and that null goes
        // straight to the adapter.
        val accounts = response.body()?.processed?.data?.account
        // With no binding the runnable stops here, so no list is shown, no progress is hidden and
        // nothing is fetched.
        val recyclerView = fragment.binding?.accountRecyclerView ?: return
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = AccountListAdapter(accounts)
        fragment.hideRecyclerProgress()
        // A selection made earlier wins. Otherwise the first account is used: list [A, B] with
        // none selected fetches A. An empty list with none selected passes null.
        DashboardFragment.fetchAccount(fragment, fragment.selectedAccount ?: accounts?.firstOrNull()?.accountNumber)
    }
}
