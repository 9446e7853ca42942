/*
 * Holder for the selectable beneficiary row used by BeneficiaryAdapter. It resolves the five child
 * views once at creation and wraps them, together with the root, into a binding. A missing view
 * throws a NullPointerException naming its resource, so a layout mismatch fails as soon as the
 * first holder is created.
 */
package app.payment.beneficiary

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import app.binding.RowLayoutBeneficiaryBinding
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.coroutines.AppUtils
import za.co.zaldetec.finbond.R

class BeneficiaryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding: RowLayoutBeneficiaryBinding

    init {
        // Error raised when a view the row layout needs is absent
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(id))

        val initialsLayout = AppUtils.findChildViewById(R.id.initialsLayout, itemView) as TextView?
            ?: throw missingView(R.id.initialsLayout)
        val lastPaymentAmountTextView = AppUtils.findChildViewById(R.id.lastPaymentAmountTextView, itemView) as TextView?
            ?: throw missingView(R.id.lastPaymentAmountTextView)
        val lastPaymentDateTextView = AppUtils.findChildViewById(R.id.lastPaymentDateTextView, itemView) as TextView?
            ?: throw missingView(R.id.lastPaymentDateTextView)
        val nameTextView = AppUtils.findChildViewById(R.id.nameTextView, itemView) as TextView?
            ?: throw missingView(R.id.nameTextView)
        val tickImageButton = AppUtils.findChildViewById(R.id.tickImageButton, itemView) as AppCompatImageButton?
            ?: throw missingView(R.id.tickImageButton)
        // The root itself is cast to CardView, so the row layout's top-level view must be a
        // CardView or construction throws a ClassCastException.
        binding = RowLayoutBeneficiaryBinding(itemView as CardView, initialsLayout, lastPaymentAmountTextView, lastPaymentDateTextView,
            nameTextView, tickImageButton)
    }

}
