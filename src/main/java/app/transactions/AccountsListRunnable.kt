/*
 * Fills the transactions screen's account list from the reply on the UI thread, then hides the
 * progress layout.
 */
package app.transactions

import androidx.recyclerview.widget.LinearLayoutManager
import retrofit2.Response
import za.co.zaldetec.finbond.feature_transactions.TransactionsActivity
import za.co.zaldetec.finbond.models.KeyModel
import za.co.zaldetec.finbond.models.ResponseWrapperModel
import za.co.zaldetec.finbond.models.request_and_responses.ListAccountHolderModel

/** The accounts arrived: lists them and hides the progress. */
class AccountsListRunnable(
    private val activity: TransactionsActivity,
    private val response: Response<ResponseWrapperModel<Any, KeyModel, ListAccountHolderModel>>
) : Runnable {
    override fun run() {
        val recyclerView = activity.binding.transactionRecyclerView
        recyclerView.layoutManager = LinearLayoutManager(activity)
        // A missing body or account list is passed on as null. Each reply installs a new adapter,
        // which replaces any earlier list.
        recyclerView.adapter = AccountListAdapter(response.body()?.processed?.data?.account)
        activity.hideProgressLayout()
    }
}
