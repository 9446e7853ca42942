/*
 * Handles the remove, edit and save buttons of one transaction-limit row, chosen by the action
 * code given at construction. Each click looks up the row's limit in the adapter's list by the
 * holder's adapter position at click time. It then either passes that limit to the adapter's
 * onLimitSaved callback or changes edit state and redraws the list.
 */
package app.limits

import android.view.View
import za.co.zaldetec.finbond.R

class LimitRowClickListener(
    val adapter: TransactionLimitAdapter,
    val viewHolder: TransactionLimitViewHolder,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            ACTION_REMOVE -> {
                val limit = adapter.limits?.get(viewHolder.adapterPosition)
                // Removing zeroes the amount and reports the limit through the same callback that
                // saving uses.
                limit?.transactionLimitAmount = "0.00"
                adapter.onLimitSaved?.invoke(limit)
            }
            ACTION_EDIT -> {
                val limit = adapter.limits?.get(viewHolder.adapterPosition)
                val editing = adapter.limits?.get(viewHolder.adapterPosition)?.isEditing ?: false
                limit?.isEditing = !editing
                // After this loop only the clicked row has isEditing true, so at most one row
                // shows its amount input.
                adapter.limits?.forEachIndexed { i, limitsModel ->
                    limitsModel?.isEditing = i == viewHolder.adapterPosition
                }
                adapter.notifyDataSetChanged()
            }
            else -> {
                // ACTION_SAVE
                val limit = adapter.limits?.get(viewHolder.adapterPosition)

                // A blank amount shows the required-field error on this row and skips the
                // callback.
                if (limit?.transactionLimitAmount.isNullOrBlank() || limit?.transactionLimitAmount.isNullOrEmpty()) {
                    viewHolder.binding.amountTextInputLayout.error = viewHolder.itemView.context.resources.getString(R.string.required_field)
                    return
                }
                adapter.onLimitSaved?.invoke(limit)
            }
        }
    }

    companion object {
        const val ACTION_REMOVE = 0
        const val ACTION_EDIT   = 1
        const val ACTION_SAVE   = 2
    }
}
