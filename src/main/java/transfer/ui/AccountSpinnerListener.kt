/*
 * Keeps the transfer fragment and its host in step with the two account spinners. For the From
 * spinner it also asks the server for that account's limit, and GenericResponseCallback handles
 * the reply. The spinner position indexes the fragment's account list, so the spinner must list
 * accounts in that same order.
 */
package transfer.ui

import android.view.View
import android.widget.AdapterView
import api.AccountApi
import app.coroutines.AppUtils
import app.payment.beneficiary.SessionProvider
import app.progress.ProgressHelper
import za.co.zaldetec.finbond.feature_payment.OwnAccountTransfer
import za.co.zaldetec.finbond.models.request_and_responses.ListAccountLimitRequestModel

/**
 * Selection in the From (0) or To (1) account spinner of the transfer step. The chosen number is
 * kept on the fragment and the host; choosing the From account loads its limit.
 */
class AccountSpinnerListener(
    private val fragment: OwnAccountTransferFragment,
    private val which: Int
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // A position past the list, or no list at all, yields null, which clears the stored
        // numbers instead of keeping the old ones.
        val account = fragment.accountHolder?.account?.getOrNull(position)
        val host = fragment.activity as? OwnAccountTransfer
        if (which != 0) {
            fragment.selectedAccountTo = account?.accountNumber
            host?.toAccount = account?.accountNumber
            return
        }
        fragment.selectedAccount = account?.accountNumber
        host?.fromAccount = account?.accountNumber
        host?.cardName = account?.accountName
        // The limit shown belongs to the From account, so it is cleared until the new one arrives.
        host?.transferLimit = null
        fragment.binding?.limitTextView?.text = null

        // The request is skipped when there is no account or no session, and the limit is then
        // left empty.
        val accountNumber = account?.accountNumber ?: return
        val session = (fragment.activity as? SessionProvider)?.getSession() ?: return
        ProgressHelper.showProgress(fragment)
        AppUtils.retrofitProvider.getRetrofit().create(AccountApi::class.java)
            .listAccountLimit(ListAccountLimitRequestModel(session, accountNumber))
            .enqueue(GenericResponseCallback(fragment))
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
