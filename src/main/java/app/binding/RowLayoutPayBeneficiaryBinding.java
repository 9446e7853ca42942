/*
 * Holds the views of one row in a pay-beneficiary list under a card root: the amount, both
 * references, the initials, the name and the Pay button. The constructor only assigns and checks
 * nothing for null.
 */
package app.binding;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;

/** The views of row_layout_pay_beneficiary: one beneficiary's payment with its Pay button. */
public final class RowLayoutPayBeneficiaryBinding {

    public final CardView root;
    public final TextView amountTextView;
    /**
     * The beneficiary reference and the statement reference are separate text views, so each is
     * set on its own.
     */
    public final TextView beneficiaryRefTextView;
    public final TextView initialsLayout;
    public final TextView nameTextView;
    /**
     * The binding only holds the button; any click listener must be attached by whoever builds the
     * binding.
     */
    public final MaterialButton payButton;
    public final TextView statementRefTextView;

    public RowLayoutPayBeneficiaryBinding(CardView root, TextView amountTextView, TextView beneficiaryRefTextView, TextView initialsLayout, TextView nameTextView, MaterialButton payButton, TextView statementRefTextView, @SuppressWarnings("UnusedParameters") int layout) {
        super();

        this.root = root;
        this.amountTextView = amountTextView;
        this.beneficiaryRefTextView = beneficiaryRefTextView;
        this.initialsLayout = initialsLayout;
        this.nameTextView = nameTextView;
        this.payButton = payButton;
        this.statementRefTextView = statementRefTextView;
    }
}
