package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;

/**
 * The views of row_layout_pay_beneficiary, under the letters BeneficiaryAdapter2 reads them by:
 * b amount, d beneficiary reference, e initials, f name, g Pay button, h own statement reference.
 */
public final class RowLayoutPayBeneficiaryBinding {

    public final CardView root;
    public final TextView b;
    public final View d;
    public final View e;
    public final View f;
    public final View g;
    public final View h;

    public RowLayoutPayBeneficiaryBinding(CardView root, TextView amountTextView, TextView beneficiaryRefTextView, TextView initialsLayout, TextView nameTextView, MaterialButton payButton, TextView statementRefTextView, @SuppressWarnings("UnusedParameters") int layout) {
        super();

        this.root = root;
        this.b = amountTextView;
        this.d = beneficiaryRefTextView;
        this.e = initialsLayout;
        this.f = nameTextView;
        this.g = payButton;
        this.h = statementRefTextView;
    }
}
