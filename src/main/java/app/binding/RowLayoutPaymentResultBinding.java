package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * The views of row_layout_payment_result, under the letters MultiTypeAdapter reads them by:
 * b the root card, c duplicate label, d error text, e initials, f name, g status, h secondary
 * (own statement reference), i tertiary (amount).
 */
public final class RowLayoutPaymentResultBinding {

    public final CardView root;
    public final View b;
    public final View c;
    public final View d;
    public final View e;
    public final View f;
    public final View g;
    public final View h;
    public final View i;

    public RowLayoutPaymentResultBinding(CardView root, TextView duplicateTextView, TextView errorTextView, TextView initialsLayout, TextView nameTextView, TextView resultStatusTextView, TextView secondaryTextView, TextView tertiaryTextView, @SuppressWarnings("UnusedParameters") int layout) {
        super();

        this.root = root;
        this.b = root;
        this.c = duplicateTextView;
        this.d = errorTextView;
        this.e = initialsLayout;
        this.f = nameTextView;
        this.g = resultStatusTextView;
        this.h = secondaryTextView;
        this.i = tertiaryTextView;
    }
}
