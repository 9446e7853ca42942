// Compile stand-in kept by the payments branch until the owning area's real class is in the build: delete this file then.
package app.ui.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ActionShimBinding(val i: View)

class ActionViewHolder(view: View) : RecyclerView.ViewHolder(view) { val binding = ActionShimBinding(view) }
