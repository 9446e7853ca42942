/*
 * Shows a list of transaction records in a RecyclerView, one row per item, through
 * TransactionViewHolder. Each row gets its date, description and amount text. The list may be
 * null, in which case the item count is zero, and a missing date is shown as a dash.
 */
package app.transactionhistory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.coroutines.AppUtils
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.models.request_and_responses.TransactionHistoryModelResponse

class TransactionHistoryAdapter(
        val items: MutableList<TransactionHistoryModelResponse>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    //region Overrides
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever builds TransactionViewHolder; any
        // other holder type would throw ClassCastException here.
        val viewHolder = holder as TransactionViewHolder
        val transaction = items?.get(position)

        // Date
        viewHolder.binding.dateTextView.text = transaction?.effectiveDate?.let { AppUtils.parseDate(it) }?.let { AppUtils.formatDate(it) } ?: run { viewHolder.itemView.context.resources.getString(R.string.dash) }

        // Description
        viewHolder.binding.descriptionTextView.text = transaction?.description

        // Amount
        viewHolder.binding.amountTextView.text = transaction?.amount?.let { AppUtils.formatAmount(it) }

        viewHolder.itemView.setOnClickListener {

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_layout_transaction_history, parent, false)
        return TransactionViewHolder(view)
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so RecyclerView shows no rows instead of failing.
        return items?.let { it.size } ?: run { 0 }
    }
    //endregion
}
