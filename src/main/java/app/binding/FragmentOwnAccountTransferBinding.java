package app.binding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of fragment_own_account_transfer, built by OwnAccountTransferFragment.onCreateView. The
 * fragment and AccountSpinnerTask read them by the letters below: c enterAmountEditText,
 * d enterAmountTextInputLayout, e limitTextView, f selectCardFromSpinner,
 * g selectCardFromTextInputLayout, h selectCardToSpinner, i selectCardToTextInputLayout; a() is the
 * root.
 */
public final class FragmentOwnAccountTransferBinding {

    public final ConstraintLayout root;
    public final TextInputEditText c;
    public final TextInputLayout d;
    public final TextView e;
    public final AppCompatSpinner f;
    public final TextInputLayout g;
    public final AppCompatSpinner h;
    public final TextInputLayout i;

    public FragmentOwnAccountTransferBinding(ConstraintLayout root, TextInputEditText enterAmountEditText, TextInputLayout enterAmountTextInputLayout, TextView limitTextView, AppCompatSpinner selectCardFromSpinner, TextInputLayout selectCardFromTextInputLayout, AppCompatSpinner selectCardToSpinner, TextInputLayout selectCardToTextInputLayout, @SuppressWarnings("UnusedParameters") int layout) {
        this.root = root;
        this.c = enterAmountEditText;
        this.d = enterAmountTextInputLayout;
        this.e = limitTextView;
        this.f = selectCardFromSpinner;
        this.g = selectCardFromTextInputLayout;
        this.h = selectCardToSpinner;
        this.i = selectCardToTextInputLayout;
    }

    public ConstraintLayout a() {
        return root;
    }
}
