/*
 * Opens the notification history of the tapped account in the accounts list, passing that
 * account's number in the intent.
 */
package app.transactions

import android.content.Intent
import android.view.View
import za.co.zaldetec.finbond.feature_notifications.NotificationHistoryActivity

/** An account of the accounts list: opens that account's notification history (extra SELECTED_ACCOUNT). */
class AccountRowClickListener(private val adapter: AccountListAdapter, private val holder: AccountViewHolder) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // The position is read at tap time, and getOrNull turns a row with no position (-1 while
        // it is being removed) or a missing list into no action.
        val account = adapter.items?.getOrNull(holder.bindingAdapterPosition) ?: return
        val intent = Intent(v.context, NotificationHistoryActivity::class.java)
        intent.putExtra("SELECTED_ACCOUNT", account.accountNumber)
        v.context.startActivity(intent)
    }
}
