/*
 * Holds the views of the own-account transfer step, passed in already found: the amount field and
 * its layout, the limit text, and the from and to card spinners with their layouts. Nothing is
 * looked up or checked here, so the fields hold exactly the arguments.
 */
package app.binding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of fragment_own_account_transfer, built by OwnAccountTransferFragment.onCreateView.
 */
public final class FragmentOwnAccountTransferBinding {

    public final ConstraintLayout root;
    public final TextInputEditText enterAmountEditText;
    public final TextInputLayout enterAmountTextInputLayout;
    /**
     * The text view for the transfer limit; this class sets no text on it.
     */
    public final TextView limitTextView;
    public final AppCompatSpinner selectCardFromSpinner;
    public final TextInputLayout selectCardFromTextInputLayout;
    public final AppCompatSpinner selectCardToSpinner;
    public final TextInputLayout selectCardToTextInputLayout;

    /**
     * The from and to spinners share a type, so swapping their arguments compiles but swaps the
     * cards the step reads.
     */
    public FragmentOwnAccountTransferBinding(ConstraintLayout root, TextInputEditText enterAmountEditText, TextInputLayout enterAmountTextInputLayout, TextView limitTextView, AppCompatSpinner selectCardFromSpinner, TextInputLayout selectCardFromTextInputLayout, AppCompatSpinner selectCardToSpinner, TextInputLayout selectCardToTextInputLayout, @SuppressWarnings("UnusedParameters") int layout) {
        this.root = root;
        this.enterAmountEditText = enterAmountEditText;
        this.enterAmountTextInputLayout = enterAmountTextInputLayout;
        this.limitTextView = limitTextView;
        this.selectCardFromSpinner = selectCardFromSpinner;
        this.selectCardFromTextInputLayout = selectCardFromTextInputLayout;
        this.selectCardToSpinner = selectCardToSpinner;
        this.selectCardToTextInputLayout = selectCardToTextInputLayout;
    }

    /**
     * Returns the same object as the public root field.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
