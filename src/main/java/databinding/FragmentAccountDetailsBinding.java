/*
 * Holds the views of the account details layout as final fields. Each is assigned once from the
 * constructor argument of the same name, and getRoot returns the scroll view at the top. Available
 * balance, current balance, product and start date each have both an edit text field and a
 * TextInputLayout field. Name, status and last transaction date have only the edit text, so only
 * the first group can be reached at the layout level.
 */
package databinding;

import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Layout fragment_account_details: the read-only fields of one account and the button that renames it.
 */
public final class FragmentAccountDetailsBinding {

    public final NestedScrollView root;
    public final TextInputEditText availableBalanceEditText;
    public final TextInputLayout availableBalanceTextInputLayout;
    public final TextInputEditText currentBalanceEditText;
    public final TextInputLayout currentBalanceInputLayout;
    public final LinearLayout detailsLinearLayout;
    public final ImageButton editAccountNameButton;
    public final TextInputEditText lastTransactionDateEditText;
    public final TextInputEditText nameEditText;
    public final TextInputEditText productEditText;
    public final TextInputLayout productTextInputLayout;
    public final TextInputEditText startDateEditText;
    public final TextInputLayout startDateTextInputLayout;
    public final TextInputEditText statusEditText;

    /**
     * After root, the arguments follow the fields' alphabetical order. Swapping two arguments of
     * the same type would still compile but bind the wrong views.
     */
    public FragmentAccountDetailsBinding(NestedScrollView root, TextInputEditText availableBalanceEditText,
            TextInputLayout availableBalanceTextInputLayout, TextInputEditText currentBalanceEditText,
            TextInputLayout currentBalanceInputLayout, LinearLayout detailsLinearLayout,
            ImageButton editAccountNameButton, TextInputEditText lastTransactionDateEditText,
            TextInputEditText nameEditText, TextInputEditText productEditText, TextInputLayout productTextInputLayout,
            TextInputEditText startDateEditText, TextInputLayout startDateTextInputLayout,
            TextInputEditText statusEditText) {
        this.root = root;
        this.availableBalanceEditText = availableBalanceEditText;
        this.availableBalanceTextInputLayout = availableBalanceTextInputLayout;
        this.currentBalanceEditText = currentBalanceEditText;
        this.currentBalanceInputLayout = currentBalanceInputLayout;
        this.detailsLinearLayout = detailsLinearLayout;
        this.editAccountNameButton = editAccountNameButton;
        this.lastTransactionDateEditText = lastTransactionDateEditText;
        this.nameEditText = nameEditText;
        this.productEditText = productEditText;
        this.productTextInputLayout = productTextInputLayout;
        this.startDateEditText = startDateEditText;
        this.startDateTextInputLayout = startDateTextInputLayout;
        this.statusEditText = statusEditText;
    }

    public NestedScrollView getRoot() {
        return root;
    }
}
