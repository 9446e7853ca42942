/*
 * Passes the tapped row's action id to the adapter's callback, but only when that callback is a
 * DashboardActionListener.
 */
package app.ui.adapters

import accountdetails.DashboardActionListener
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A dashboard action's row: hands its action (a string resource id) to the adapter's listener. */
class ActionRowClickListener(private val adapter: MultiTypeAdapter, private val holder: RecyclerView.ViewHolder) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Rows whose item is not an Int, and rows with no position, are ignored.
        val action = adapter.items?.getOrNull(holder.bindingAdapterPosition) as? Int ?: return
        (adapter.callback as? DashboardActionListener)?.onAction(action)
    }
}
