/*
 * Shows a list of accounts, one row each, with its number, formatted available balance and name,
 * and attaches a click listener built from the adapter and the row's holder. A null list gives a
 * count of zero, so no rows are bound.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.coroutines.AppUtils
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.models.request_and_responses.ListAccountDataModel

class AccountListAdapter(val accounts: List<ListAccountDataModel>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_layout_account_view, parent, false)
        return AccountViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as AccountViewHolder
        // Only reached when the list is non-null, because getItemCount returns 0 otherwise.
        val account = accounts?.get(position)
        with(holder.binding) {
            accountNumberTextView.text = account?.accountNumber
            availableBalanceTextView.text = account?.availableBalance?.let { AppUtils.formatAmount(it) }
            accountNameTextView.text = account?.accountName
            // Cleared on every bind because holders are reused and may carry text from an earlier
            // row.
            extraTextView.text = ""
        }
        // A new listener is made per bind so it refers to this holder's current binding.
        holder.itemView.setOnClickListener(AccountSelectListener(this, holder))
    }

    override fun getItemCount(): Int = accounts?.size ?: 0
}
