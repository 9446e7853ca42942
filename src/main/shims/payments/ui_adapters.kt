// Compile stand-in kept by the payments branch until the owning area's real class is in the build: delete this file then.
package app.ui.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class ActionShimBinding(val actionTextView: TextView)

class ActionViewHolder(view: View) : RecyclerView.ViewHolder(view) { val binding = ActionShimBinding(view as TextView) }

class ActionRowClickListener(val adapter: MultiTypeAdapter, val holder: ActionViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {}
}
