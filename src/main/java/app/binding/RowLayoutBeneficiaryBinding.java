package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;

/**
 * The views of row_layout_beneficiary, under the letters BeneficiaryAdapter reads them by:
 * b initials, c last payment amount, d last payment date, e name, f tick button.
 */
public final class RowLayoutBeneficiaryBinding {

    public final CardView root;
    public final View b;
    public final View c;
    public final View d;
    public final View e;
    public final View f;

    public RowLayoutBeneficiaryBinding(CardView root, TextView initialsLayout, TextView lastPaymentAmountTextView, TextView lastPaymentDateTextView, TextView nameTextView, AppCompatImageButton tickImageButton) {
        super();

        this.root = root;
        this.b = initialsLayout;
        this.c = lastPaymentAmountTextView;
        this.d = lastPaymentDateTextView;
        this.e = nameTextView;
        this.f = tickImageButton;
    }
}
