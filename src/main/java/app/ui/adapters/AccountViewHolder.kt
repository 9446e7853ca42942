/*
 * Keeps a row view together with its binding, made once per holder so binds reuse the looked-up
 * views.
 */
package app.ui.adapters

import android.view.View
import app.binding.RowLayoutAccountViewBinding
import androidx.recyclerview.widget.RecyclerView

class AccountViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding = RowLayoutAccountViewBinding.bind(view)
}
