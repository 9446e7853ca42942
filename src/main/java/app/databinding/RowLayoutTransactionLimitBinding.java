/*
 * Holds the ten views of one transaction-limit row in final fields that the constructor fills once
 * and nothing reassigns. TransactionLimitViewHolder finds each view, throws before reaching here
 * if one is absent, and passes them in the constructor's order, so every field is non-null once
 * built.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The views of row_layout_transaction_limit (the transaction limit row), as
 * TransactionLimitViewHolder looks them up.
 */
public final class RowLayoutTransactionLimitBinding {

    /**
     * The row's own top view, the holder's itemView, which must be a CardView.
     */
    public final CardView root;
    public final TextInputEditText amountEditText;
    public final Group amountGroup;
    public final TextInputLayout amountTextInputLayout;
    /**
     * Typed as plain View, so the divider may be any widget.
     */
    public final View dividerView;
    public final AppCompatImageButton editImageButton;
    public final LinearLayout limitLayout;
    public final AppCompatImageButton removeImageButton;
    public final AppCompatImageButton saveImageButton;
    public final TextView transactionLimitTextView;

    /**
     * Arguments are positional. The three AppCompatImageButton parameters share a type, so
     * swapping edit, remove and save still compiles but wires the wrong buttons.
     */
    public RowLayoutTransactionLimitBinding(CardView root, TextInputEditText amountEditText, Group amountGroup, TextInputLayout amountTextInputLayout, View dividerView, AppCompatImageButton editImageButton, LinearLayout limitLayout, AppCompatImageButton removeImageButton, AppCompatImageButton saveImageButton, TextView transactionLimitTextView) {
        super();

        this.root = root;
        this.amountEditText = amountEditText;
        this.amountGroup = amountGroup;
        this.amountTextInputLayout = amountTextInputLayout;
        this.dividerView = dividerView;
        this.editImageButton = editImageButton;
        this.limitLayout = limitLayout;
        this.removeImageButton = removeImageButton;
        this.saveImageButton = saveImageButton;
        this.transactionLimitTextView = transactionLimitTextView;
    }
}
