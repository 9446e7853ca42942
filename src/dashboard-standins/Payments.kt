package app.payment.beneficiary

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ResultViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    class Binding(val c: View, val d: View, val e: View, val f: View, val g: View, val h: View, val i: View)
    val binding = Binding(view, view, view, view, view, view, view)
}
