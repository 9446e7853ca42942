/*
 * Binds a list of account limits to rows that show a formatted amount, an amount input and remove,
 * edit and save buttons. Each bind points the row's text watcher at the bound position and fills
 * the input. It shows the input group only for a limit in edit mode, and attaches new
 * LimitRowClickListener instances that read this adapter's limits and call onLimitSaved.
 */
package app.limits

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import app.coroutines.AppUtils
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.models.request_and_responses.ListAccountLimitModel

class TransactionLimitAdapter(val limits: List<ListAccountLimitModel?>?, val onLimitSaved: ((limit: ListAccountLimitModel?) -> Any?)?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A null list gives zero rows.
     */
    override fun getItemCount(): Int = limits?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.row_layout_transaction_limit, parent, false)

        return TransactionLimitViewHolder(this, view)
    }

     override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
         // Safe only because onCreateViewHolder builds nothing but TransactionLimitViewHolder.
         val viewHolder: TransactionLimitViewHolder = holder as TransactionLimitViewHolder

        val limit = limits?.get(position)

        // A null amount shows the dash string instead of a formatted value.
        viewHolder.binding.transactionLimitTextView.text = limit?.transactionLimitAmount?.run { AppUtils.formatAmount(this) } ?: holder.itemView.context.resources.getString(R.string.dash)

         // A recycled holder keeps its watcher, so it is pointed at the new position before the
         // setText below and its change count restarts at 0.
         viewHolder.textWatcher?.let {
             it.position = position
             it.changeCount = 0
         }

        // A null amount fills the input with toAmountString of 0.00.
        viewHolder.editText?.setText(limit?.transactionLimitAmount?.run { AppUtils.toAmountString(this) } ?: AppUtils.toAmountString("0.00"))

        viewHolder.editText?.imeOptions = EditorInfo.IME_ACTION_DONE

        // A null isEditing counts as not editing, which hides the group.
        viewHolder.binding.amountGroup.visibility = if (limit?.isEditing ?: false) View.VISIBLE else View.GONE

        // Listeners are replaced on every bind; they read the holder's adapter position when
        // clicked, not this bind's position.
        viewHolder.binding.removeImageButton.setOnClickListener(LimitRowClickListener(this@TransactionLimitAdapter, viewHolder, LimitRowClickListener.ACTION_REMOVE))
        viewHolder.binding.editImageButton.setOnClickListener(LimitRowClickListener(this@TransactionLimitAdapter, viewHolder, LimitRowClickListener.ACTION_EDIT))
        viewHolder.binding.saveImageButton.setOnClickListener(LimitRowClickListener(this@TransactionLimitAdapter, viewHolder, LimitRowClickListener.ACTION_SAVE))

    }
}
