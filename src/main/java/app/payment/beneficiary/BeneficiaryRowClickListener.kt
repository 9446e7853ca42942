/*
 * Routes a row click by kind to one of three adapters. It reads the row's position at click time,
 * so rows removed earlier do not skew it.
 */
package app.payment.beneficiary

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A click on a beneficiary row. kind 3: the remove button of BeneficiaryAmountAdapter (the row goes,
 * and the adapter's listener offers to undo); 4: the tick of BeneficiaryAdapter (one row at a time
 * when the adapter is selectable, else each row on its own); 5: the Pay button of PayBeneficiaryAdapter.
 */
class BeneficiaryRowClickListener(
    private val kind: Int,
    private val adapter: RecyclerView.Adapter<*>,
    private val holder: RecyclerView.ViewHolder
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val position = holder.bindingAdapterPosition
        // A row with no adapter position, such as one being removed, ignores the click.
        if (position == RecyclerView.NO_POSITION) return
        when (kind) {
            3 -> {
                val amountAdapter = adapter as BeneficiaryAmountAdapter
                val removed = amountAdapter.items!!.removeAt(position)
                amountAdapter.notifyItemRemoved(position)
                // The listener gets the removed item itself, after the row is gone from the list.
                amountAdapter.mListener(removed)
            }
            4 -> {
                val beneficiaryAdapter = adapter as BeneficiaryAdapter
                val item = beneficiaryAdapter.items!![position]
                if (beneficiaryAdapter.selectable) {
                    // Items are compared by identity, so only the clicked object stays selected;
                    // for example, rows A, B and C with B clicked leave only B selected.
                    beneficiaryAdapter.items.forEach { it.isSelected = it === item }
                } else {
                    // null or false becomes true; true becomes false.
                    item.isSelected = item.isSelected != true
                }
                beneficiaryAdapter.notifyDataSetChanged()
                beneficiaryAdapter.onItemSelected?.invoke(item)
            }
            else -> {
                val payAdapter = adapter as PayBeneficiaryAdapter
                payAdapter.listener(payAdapter.items!![position])
            }
        }
    }
}
