package app.ui.adapters

import android.view.View
import app.binding.RowLayoutAccountViewBinding as r4_2
import androidx.recyclerview.widget.RecyclerView

/**
 * The binding is created once per holder from the inflated row view.
 */
class AccountViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding = r4_2.bind(view)
}
