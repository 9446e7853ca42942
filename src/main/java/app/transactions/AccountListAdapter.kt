/*
 * Shows a list of accounts in a RecyclerView, with one row_layout_account_view row per
 * ListAccountDataModel. onCreateViewHolder always makes an AccountViewHolder, which
 * onBindViewHolder relies on when it casts the holder. Taps on a row go to an
 * AccountRowClickListener that is given this adapter and the holder.
 */
package app.transactions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.coroutines.AppUtils
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.models.request_and_responses.ListAccountDataModel

class AccountListAdapter(val items: List<ListAccountDataModel?>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AccountViewHolder {
        val itemView = LayoutInflater
            .from(parent.context)
            .inflate(
                R.layout.row_layout_account_view,
                parent,
                false
            )

        return AccountViewHolder(itemView = itemView)
    }

    override fun getItemCount(): Int {
        // A null list shows no rows.
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item: ListAccountDataModel? = items?.get(position)

        (holder as AccountViewHolder).dataBinding.accountNumberTextView.text = item?.accountNumber

        // A missing balance leaves the text empty instead of formatting a value.
        holder.dataBinding.availableBalanceTextView.text = if (item?.availableBalance != null) {
            AppUtils.formatCurrency(item.availableBalance!!)
        } else null

        holder.dataBinding.accountNameTextView.text = item?.accountName
        // Cleared on each bind so a recycled row never keeps text from an earlier item.
        holder.dataBinding.extraTextView.text = ""

        holder.itemView.setOnClickListener(AccountRowClickListener(this, holder))
    }
}
