/*
 * Holds the six views of a beneficiary row, so an adapter can set its name, last payment and tick
 * button without lookups. The constructor only stores its arguments, with no lookup or null check.
 */
package app.binding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;

/** The views of row_layout_beneficiary: one beneficiary with its last payment and tick button. */
public final class RowLayoutBeneficiaryBinding {

    public final CardView root;
    /**
     * Typed as a TextView rather than a layout, so it is filled with text.
     */
    public final TextView initialsLayout;
    public final TextView lastPaymentAmountTextView;
    public final TextView lastPaymentDateTextView;
    public final TextView nameTextView;
    /**
     * This is the row's only button, and the binding attaches no click handling to it.
     */
    public final AppCompatImageButton tickImageButton;

    public RowLayoutBeneficiaryBinding(CardView root, TextView initialsLayout, TextView lastPaymentAmountTextView, TextView lastPaymentDateTextView, TextView nameTextView, AppCompatImageButton tickImageButton) {
        super();

        this.root = root;
        this.initialsLayout = initialsLayout;
        this.lastPaymentAmountTextView = lastPaymentAmountTextView;
        this.lastPaymentDateTextView = lastPaymentDateTextView;
        this.nameTextView = nameTextView;
        this.tickImageButton = tickImageButton;
    }
}
