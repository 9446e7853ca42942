package app.transactions

import android.view.View
import app.binding.RowLayoutAccountViewBinding as r4_2
import androidx.recyclerview.widget.RecyclerView

class AccountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Built once per holder, so each bind reuses the same view references.
     */
    val dataBinding : r4_2 = r4_2.a(itemView)
}
