/*
 * Binds each account limit to a row that shows its description, the shared header text, the limit,
 * the usage and the remaining amount. Each row also wires three buttons to LimitClickListener with
 * actions 0, 1 and 2. Rows are read from accountLimits by position, so the list must not change
 * size without notifying the adapter.
 */
package app.limits

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import app.coroutines.AppUtils
import app.core.SwitchLambda
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.models.request_and_responses.ListAccountLimitModel

class DailyLimitAdapter(
    val accountLimits: List<ListAccountLimitModel?>?,
    val headerText: String?,
    val onLimitAction: SwitchLambda
) : RecyclerView.Adapter<LimitViewHolder>() {

    override fun onBindViewHolder(holder: LimitViewHolder, position: Int) {
        // A null entry shows zero amounts and dashes; a null list never reaches here, because
        // getItemCount then returns 0.
        val accountLimit = accountLimits?.let { it[position] }
        // The watcher's position and changeCount are reset before the input text is replaced,
        // because a recycled holder still carries the previous row's values.
        holder.amountWatcher?.apply {
            this.position = holder.adapterPosition
            changeCount = 0
        }

        holder.amountInput?.apply {
            setText(accountLimit?.dailyLimitAmount?.let { AppUtils.toAmountString(it) } ?: AppUtils.toAmountString("0.00"))
            imeOptions = EditorInfo.IME_ACTION_DONE
        }

        holder.binding.apply {
            label.text = accountLimit?.dailyLimitDescription
            value.text = headerText
            title.text = accountLimit?.dailyLimitAmount?.let { AppUtils.formatAmount(it) } ?: AppUtils.formatAmount("0.00")
            hint.text = accountLimit?.usageAmount?.let {  AppUtils.formatAmount(it)  } ?: holder.itemView.context.getString(R.string.dash)

            val limitAmount = accountLimit?.dailyLimitAmount
            val usageAmount = accountLimit?.usageAmount
            subtitle.text = limitAmount?.toDouble()?.let { dlA ->  usageAmount?.let { uA ->
                AppUtils.formatAmount((dlA - uA.toDouble()).toString())
            }} ?: holder.itemView.context.getString(R.string.dash)

            // The edit group shows only when isEditing is true; null or false hides it.
            group.visibility = accountLimit?.let { if(it.isEditing == true) View.VISIBLE else View.GONE } ?: View.GONE

            copyButton.setOnClickListener (
                LimitClickListener(
                    adapter = this@DailyLimitAdapter,
                    holder = holder,
                    action = 0
                )
            )

            closeButton.setOnClickListener (
                LimitClickListener(
                    adapter = this@DailyLimitAdapter,
                    holder = holder,
                    action = 1
                )
            )

            editButton.setOnClickListener (
                LimitClickListener(
                    adapter = this@DailyLimitAdapter,
                    holder = holder,
                    action = 2
                )
            )

        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LimitViewHolder {
        return LimitViewHolder(
            this,
            LayoutInflater.from(parent.context).inflate(R.layout.row_layout_daily_limit, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return accountLimits?.size ?: 0
    }
}
