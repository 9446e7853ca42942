/*
 * Holds one transaction row. On creation it finds the amount, date and description TextViews in
 * the inflated row and wraps them, with the CardView root, in a TransactionsBinding.
 * TransactionHistoryAdapter writes into that binding on each bind. A missing view throws
 * NullPointerException naming the resource, and a non-CardView root throws ClassCastException.
 */
package app.transactionhistory

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import bindings.TransactionsBinding
import app.coroutines.AppUtils
import za.co.zaldetec.finbond.R

class TransactionViewHolder(
        view: View
) : RecyclerView.ViewHolder(view)
{
    //region Class Variables
    val binding: TransactionsBinding
    //endregion

    //region Lifecycle
    init {
        // The lookups run once per holder, not per bind, because RecyclerView reuses holders
        // across positions.
        val amountTextView = AppUtils.findChildViewById(R.id.amountTextView, view) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.amountTextView))
        val dateTextView = AppUtils.findChildViewById(R.id.dateTextView, view) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.dateTextView))
        val descriptionTextView = AppUtils.findChildViewById(R.id.descriptionTextView, view) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.descriptionTextView))
        binding = TransactionsBinding(view as CardView, amountTextView, dateTextView, descriptionTextView, 8)
    }
    //endregion
}
