/*
 * Holds a row view that must itself be a TextView and exposes it as textView through a
 * TextItemBinding built around it.
 */
package app.profile

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bindings.TextItemBinding

class TextItemViewHolder(view: View) :
    RecyclerView.ViewHolder(view) {
    val textView: TextView

    init {
        // A row that is not a TextView throws ClassCastException here.
        val itemView = view as TextView
        val binding = TextItemBinding(itemView, itemView)
        textView = binding.text
    }
}
