/*
 * Holds the first once-off payment step's views: the from-account spinner and its layout, the
 * amount field and its layout, and the limits text. They are passed in already found and are not
 * checked.
 */
package app.binding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * fragment_once_off_payment_step_one: the account spinner, the amount field and the limit text.
 */
public final class OnceOffPaymentStepOneBinding {

    public final ConstraintLayout root;
    public final AppCompatSpinner accountFromSpinner;
    public final TextInputLayout accountFromTextInputLayout;
    /**
     * Holds the typed amount as text; this class does no parsing.
     */
    public final TextInputEditText amountEditText;
    public final TextInputLayout amountTextInputLayout;
    /**
     * The limits text; this class sets nothing on it.
     */
    public final TextView limitsTextView;

    public OnceOffPaymentStepOneBinding(ConstraintLayout rootView, AppCompatSpinner accountFromSpinner, TextInputLayout accountFromTextInputLayout, TextInputEditText amountEditText, TextInputLayout amountTextInputLayout, TextView headingTextView, TextView limitsTextView, TextView subHeadingTextView, @SuppressWarnings("UnusedParameters") int layout) {
        super();

        this.root = rootView;
        this.accountFromSpinner = accountFromSpinner;
        this.accountFromTextInputLayout = accountFromTextInputLayout;
        this.amountEditText = amountEditText;
        this.amountTextInputLayout = amountTextInputLayout;
        this.limitsTextView = limitsTextView;
    }

    /**
     * Returns the same object as the public root field.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
