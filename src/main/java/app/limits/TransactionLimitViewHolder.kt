/*
 * Builds one transaction-limit row holder. init reads the required-field text and finds the nine
 * child views through AppUtils.findChildViewById, throwing NullPointerException with the resource
 * name of the first one absent. It then packs the views with the CardView root into the binding.
 * Last, it makes the row's AmountTextWatcher from the adapter, that text, the amount layout and
 * the amount field, and registers it. binding, editText and textWatcher are all set once the
 * constructor returns.
 */
package app.limits

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.coroutines.AppUtils
import app.databinding.RowLayoutTransactionLimitBinding
import za.co.zaldetec.finbond.R

/**
 * Looks up every row view once, wraps them in the binding and attaches one AmountTextWatcher that
 * lives as long as the holder.
 */
class TransactionLimitViewHolder(adapter: TransactionLimitAdapter, view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Never null after construction; each view in it is the one found in init.
     */
    val binding: RowLayoutTransactionLimitBinding
    /**
     * Declared nullable, but always assigned the amount field, the same object as
     * binding.amountEditText.
     */
    val editText: TextInputEditText?
    val textWatcher: AmountTextWatcher?

    init {
        // Resolved once here and handed to the watcher, so the string is not looked up on each
        // keystroke.
        val errorString = view.context.resources.getString(R.string.required_field)

        // Every view of the row is required; a missing one fails with its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // A null lookup passes the nullable cast and reaches the elvis, while a view of another
        // type under this id throws ClassCastException instead.
        val amountEditText = AppUtils.findChildViewById(R.id.amountEditText, view) as TextInputEditText?
            ?: missingView(R.id.amountEditText)
        val amountGroup = AppUtils.findChildViewById(R.id.amountGroup, view) as Group?
            ?: missingView(R.id.amountGroup)
        val amountTextInputLayout = AppUtils.findChildViewById(R.id.amountTextInputLayout, view) as TextInputLayout?
            ?: missingView(R.id.amountTextInputLayout)
        // No cast here, so the divider may be any View.
        val dividerView = AppUtils.findChildViewById(R.id.dividerView, view)
            ?: missingView(R.id.dividerView)
        val editImageButton = AppUtils.findChildViewById(R.id.editImageButton, view) as AppCompatImageButton?
            ?: missingView(R.id.editImageButton)
        val limitLayout = AppUtils.findChildViewById(R.id.limitLayout, view) as LinearLayout?
            ?: missingView(R.id.limitLayout)
        val removeImageButton = AppUtils.findChildViewById(R.id.removeImageButton, view) as AppCompatImageButton?
            ?: missingView(R.id.removeImageButton)
        val saveImageButton = AppUtils.findChildViewById(R.id.saveImageButton, view) as AppCompatImageButton?
            ?: missingView(R.id.saveImageButton)
        // The last of the nine lookups; all of them must succeed before the binding is built.
        val transactionLimitTextView = AppUtils.findChildViewById(R.id.transactionLimitTextView, view) as TextView?
            ?: missingView(R.id.transactionLimitTextView)

        // The row root must be a CardView. Any other root fails this cast with a
        // ClassCastException.
        binding = RowLayoutTransactionLimitBinding(view as CardView, amountEditText, amountGroup,
                                                   amountTextInputLayout, dividerView, editImageButton,
                                                   limitLayout, removeImageButton, saveImageButton,
                                                   transactionLimitTextView)
        // One watcher per holder. The adapter repoints it at each bound row through position,
        // instead of adding another listener.
        textWatcher = AmountTextWatcher(adapter,
                                        errorString,
                                        amountTextInputLayout,
                                        amountEditText)
        // Added only here and not on bind, so recycled rows never stack up watchers.
        amountEditText.addTextChangedListener(textWatcher)
        // Set last, after the watcher is registered on the same field.
        editText = amountEditText
    }
}
