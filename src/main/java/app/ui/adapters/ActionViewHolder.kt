/*
 * Builds the binding for an action row by hand instead of through a generated bind() call.
 */
package app.ui.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.binding.RowLayoutListActionBinding
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.coroutines.AppUtils.Companion.findChildViewById
import za.co.zaldetec.finbond.R

class ActionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    // Binds the row's views; fails with the name of the first view that is missing.
    val binding: RowLayoutListActionBinding = run {
        // missingId always names the view being checked next, so the exception reports the first
        // one that is absent.
        var missingId = R.id.actionImage
        val actionImage = findChildViewById(R.id.actionImage, view) as ImageView?
        if (actionImage != null) {
            missingId = R.id.actionTextView
            val actionTextView = findChildViewById(R.id.actionTextView, view) as TextView?
            if (actionTextView != null) {
                // The root view must be a ConstraintLayout, or this cast throws; both child views
                // are non-null by this point.
                return@run RowLayoutListActionBinding(view as ConstraintLayout, actionImage, actionTextView, 13, 0)
            }
        }
        // Reached only when a lookup returned null; the resource name makes the failure readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
