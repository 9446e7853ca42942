/*
 * Holds the seven text views of a payment-result row under a card root: the name, the initials,
 * the status, two further lines, an error line and a duplicate line. The constructor only stores
 * its arguments, with no lookup and no null check. All eight arguments share view types, so the
 * caller must keep to the listed order.
 */
package app.binding;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Binding for row_layout_payment_result, one beneficiary's result in a multiple payment. Built by
 * ResultViewHolder.
 */
public final class RowLayoutPaymentResultBinding {

    public final CardView root;
    /**
     * The duplicate and error lines are separate from the status line. A row can therefore show a
     * status and a note at the same time.
     */
    public final TextView duplicateTextView;
    public final TextView errorTextView;
    public final TextView initialsLayout;
    public final TextView nameTextView;
    public final TextView resultStatusTextView;
    public final TextView secondaryTextView;
    public final TextView tertiaryTextView;

    public RowLayoutPaymentResultBinding(CardView root, TextView duplicateTextView, TextView errorTextView, TextView initialsLayout, TextView nameTextView, TextView resultStatusTextView, TextView secondaryTextView, TextView tertiaryTextView) {
        super();

        this.root = root;
        this.duplicateTextView = duplicateTextView;
        this.errorTextView = errorTextView;
        this.initialsLayout = initialsLayout;
        this.nameTextView = nameTextView;
        this.resultStatusTextView = resultStatusTextView;
        this.secondaryTextView = secondaryTextView;
        this.tertiaryTextView = tertiaryTextView;
    }
}
