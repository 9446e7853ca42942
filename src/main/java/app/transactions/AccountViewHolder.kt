/*
 * Holds one account row and binds its views once when the holder is created, so each later bind
 * reuses them.
 */
package app.transactions

import android.view.View
import app.binding.RowLayoutAccountViewBinding
import androidx.recyclerview.widget.RecyclerView

class AccountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val dataBinding : RowLayoutAccountViewBinding = RowLayoutAccountViewBinding.bind(itemView)
}
