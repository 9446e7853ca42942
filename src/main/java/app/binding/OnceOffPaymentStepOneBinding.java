package app.binding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * fragment_once_off_payment_step_one. The step reads its views by letter: c is the account
 * spinner, d its layout, e the amount field, f its layout and h the limit text; a() is the root.
 */
public final class OnceOffPaymentStepOneBinding {

    public final ConstraintLayout root;
    public final AppCompatSpinner c;
    public final TextInputLayout d;
    public final TextInputEditText e;
    public final TextInputLayout f;
    public final TextView h;

    public OnceOffPaymentStepOneBinding(ConstraintLayout rootView, AppCompatSpinner accountFromSpinner, TextInputLayout accountFromTextInputLayout, TextInputEditText amountEditText, TextInputLayout amountTextInputLayout, TextView headingTextView, TextView limitsTextView, TextView subHeadingTextView, @SuppressWarnings("UnusedParameters") int layout) {
        super();

        this.root = rootView;
        this.c = accountFromSpinner;
        this.d = accountFromTextInputLayout;
        this.e = amountEditText;
        this.f = amountTextInputLayout;
        this.h = limitsTextView;
    }

    public ConstraintLayout a() {
        return root;
    }
}
