/*
 * Serves three row buttons of DailyLimitAdapter, chosen by action. Action 0 toggles editing on the
 * clicked row and turns it off on every other row, then redraws the list. Action 1 writes "0.00"
 * as the row's daily amount and passes the row to onLimitAction. Any other action passes the row
 * on only if its amount is present; otherwise it flags the input as required.
 */
package app.limits

import android.view.View
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.models.request_and_responses.ListAccountLimitModel
import com.google.android.material.textfield.TextInputLayout

class LimitClickListener(
    val adapter: app.limits.DailyLimitAdapter,
    val holder: LimitViewHolder,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val currentEditAccount: ListAccountLimitModel? =
                    adapter.accountLimits?.get(holder.bindingAdapterPosition)
                adapter.accountLimits?.let { accounts ->
                    currentEditAccount?.let { account ->
                        account.isEditing = !(accounts[holder.bindingAdapterPosition]?.isEditing
                            ?: false)
                    }
                    // After this loop no row but the clicked one is editing, and the clicked row
                    // keeps its toggled state.
                    for ((index, item) in accounts.withIndex()) {
                        if (index != holder.bindingAdapterPosition) item?.isEditing = false
                    }
                }
                // A full refresh is used because any number of rows may have changed editing
                // state.
                adapter.notifyDataSetChanged()
            }

            1 -> {
                val limit: ListAccountLimitModel? = adapter.accountLimits?.get(holder.adapterPosition)
                // The zero is written into the shared model before the callback sees it.
                limit?.dailyLimitAmount = "0.00"
                adapter.onLimitAction?.invoke(limit)
            }

            else -> {
                val limit: ListAccountLimitModel? = adapter.accountLimits?.get(holder.adapterPosition)
                when {
                    // A null amount comes from AmountTextWatcher on a cleared field; the save then
                    // stops here and onLimitAction is not called.
                    limit?.dailyLimitAmount.isNullOrBlank() || limit?.dailyLimitAmount?.isEmpty() == true -> {
                        (holder.binding.inputLayout as TextInputLayout).error =
                            holder.itemView.context.resources.getString(R.string.required_field)
                    }

                    else -> {
                        adapter.onLimitAction?.invoke(limit)
                    }
                }
            }
        }
    }
}
