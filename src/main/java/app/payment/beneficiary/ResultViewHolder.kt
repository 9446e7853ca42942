/*
 * Binds a payment result card by looking up seven views by ID and wrapping them, with the root, in
 * a RowLayoutPaymentResultBinding. The lookups run in a fixed order and stop at the first view not
 * found, and the thrown exception names that view.
 */
package app.payment.beneficiary

import app.binding.RowLayoutPaymentResultBinding
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.coroutines.AppUtils
import za.co.zaldetec.finbond.R

/**
 * [RecyclerView.ViewHolder] that binds the views of a result card.
 * @param view [View] root layout view.
 */
class ResultViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    // Fails with the resource name of the first view missing from the layout.
    val binding: RowLayoutPaymentResultBinding = run {
        // missingId is moved to each ID just before its lookup, so when the chain stops it holds
        // the first absent ID. For example, if duplicateTextView and errorTextView are found but
        // initialsLayout is not, missingId is R.id.initialsLayout and the message names that
        // resource.
        var missingId = R.id.duplicateTextView
        val duplicateTextView = AppUtils.findChildViewById(R.id.duplicateTextView, view) as TextView?
        if (duplicateTextView != null) {
            missingId = R.id.errorTextView
            val errorTextView = AppUtils.findChildViewById(R.id.errorTextView, view) as TextView?
            if (errorTextView != null) {
                missingId = R.id.initialsLayout
                // initialsLayout is also cast to TextView. A view of another type under this ID
                // throws ClassCastException instead of the missing-view error.
                val initialsLayout = AppUtils.findChildViewById(R.id.initialsLayout, view) as TextView?
                if (initialsLayout != null) {
                    missingId = R.id.nameTextView
                    val nameTextView = AppUtils.findChildViewById(R.id.nameTextView, view) as TextView?
                    if (nameTextView != null) {
                        missingId = R.id.resultStatusTextView
                        val resultStatusTextView = AppUtils.findChildViewById(R.id.resultStatusTextView, view) as TextView?
                        if (resultStatusTextView != null) {
                            missingId = R.id.secondaryTextView
                            val secondaryTextView = AppUtils.findChildViewById(R.id.secondaryTextView, view) as TextView?
                            if (secondaryTextView != null) {
                                missingId = R.id.tertiaryTextView
                                val tertiaryTextView = AppUtils.findChildViewById(R.id.tertiaryTextView, view) as TextView?
                                if (tertiaryTextView != null) {
                                    // The root passed to the constructor must be a CardView, or
                                    // this cast throws.
                                    return@run RowLayoutPaymentResultBinding(
                                        view as CardView,
                                        duplicateTextView,
                                        errorTextView,
                                        initialsLayout,
                                        nameTextView,
                                        resultStatusTextView,
                                        secondaryTextView,
                                        tertiaryTextView
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The binding is built once when the holder is
        // created, so the card layout must contain every ID.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
