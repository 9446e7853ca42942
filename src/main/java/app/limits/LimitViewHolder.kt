/*
 * Holds one account-limit row view for DailyLimitAdapter. init looks up each child by ID and
 * throws NullPointerException naming the first missing resource. It builds CardDetailsBinding from
 * the CardView root and eleven of those children; four layouts are checked only for presence and
 * then dropped. It also attaches a daily-mode AmountTextWatcher to the amount input, so typing
 * updates the dailyLimitAmount of the watcher's row.
 */
package app.limits

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardDetailsBinding
import app.coroutines.AppUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import za.co.zaldetec.finbond.R

class LimitViewHolder(adapter: DailyLimitAdapter, view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Views the adapter and LimitClickListener use to reach the row, such as inputLayout.
     */
    val binding: CardDetailsBinding
    /**
     * One watcher per holder; it edits the row at its own position field, not at the holder's
     * adapter position.
     */
    val amountWatcher: AmountTextWatcher
    /**
     * The same object as the amount edit text in binding, kept for direct access.
     */
    val amountInput: TextInputEditText

    init {
        // Resolved once per holder and handed to the watcher as the empty-field error text.
        val errorString = view.context.resources.getString(R.string.required_field)

        // Every child is looked up in layout order; the first missing one is reported
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // A missing view ends in missingView, which returns Nothing so the ?: result is non-null;
        // a view of the wrong type throws ClassCastException instead.
        val amountEditText = AppUtils.findChildViewById(R.id.amountEditText, view) as TextInputEditText?
            ?: missingView(R.id.amountEditText)
        val amountGroup = AppUtils.findChildViewById(R.id.amountGroup, view) as Group?
            ?: missingView(R.id.amountGroup)
        val amountTextInputLayout = AppUtils.findChildViewById(R.id.amountTextInputLayout, view) as TextInputLayout?
            ?: missingView(R.id.amountTextInputLayout)
        val dailyLimitTextView = AppUtils.findChildViewById(R.id.dailyLimitTextView, view) as TextView?
            ?: missingView(R.id.dailyLimitTextView)
        // Presence check only; the result is discarded, but the layout must still contain this ID.
        AppUtils.findChildViewById(R.id.dividerView, view)
            ?: missingView(R.id.dividerView)
        val editImageButton = AppUtils.findChildViewById(R.id.editImageButton, view) as AppCompatImageButton?
            ?: missingView(R.id.editImageButton)
        AppUtils.findChildViewById(R.id.limitAvailableLayout, view) as LinearLayout?
            ?: missingView(R.id.limitAvailableLayout)
        val limitAvailableTextView = AppUtils.findChildViewById(R.id.limitAvailableTextView, view) as TextView?
            ?: missingView(R.id.limitAvailableTextView)
        AppUtils.findChildViewById(R.id.limitLayout, view) as LinearLayout?
            ?: missingView(R.id.limitLayout)
        val limitNameTextView = AppUtils.findChildViewById(R.id.limitNameTextView, view) as TextView?
            ?: missingView(R.id.limitNameTextView)
        val limitTypeTextView = AppUtils.findChildViewById(R.id.limitTypeTextView, view) as TextView?
            ?: missingView(R.id.limitTypeTextView)
        AppUtils.findChildViewById(R.id.limitUsedLayout, view) as LinearLayout?
            ?: missingView(R.id.limitUsedLayout)
        val limitUsedTextView = AppUtils.findChildViewById(R.id.limitUsedTextView, view) as TextView?
            ?: missingView(R.id.limitUsedTextView)
        val removeImageButton = AppUtils.findChildViewById(R.id.removeImageButton, view) as AppCompatImageButton?
            ?: missingView(R.id.removeImageButton)
        val saveImageButton = AppUtils.findChildViewById(R.id.saveImageButton, view) as AppCompatImageButton?
            ?: missingView(R.id.saveImageButton)

        // The root view must be a CardView or this cast throws.
        binding = CardDetailsBinding(
            view as CardView,
            amountEditText,
            amountGroup,
            amountTextInputLayout,
            dailyLimitTextView,
            editImageButton,
            limitAvailableTextView,
            limitNameTextView,
            limitTypeTextView,
            limitUsedTextView,
            removeImageButton,
            saveImageButton
        )
        amountWatcher = AmountTextWatcher(
            adapter,
            errorString,
            amountTextInputLayout,
            amountEditText
        ).also {
            // The watcher is registered during construction, before any row text is bound.
            amountEditText.addTextChangedListener(it)
        }
        amountInput = amountEditText
    }
}
