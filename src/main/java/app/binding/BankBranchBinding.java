/*
 * Holds the views of the recipient bank-details step. These are the account number, reference, own
 * statement reference and recipient name fields with their input layouts, the account type, bank
 * and branch spinners, and a progress bar. Every view but the progress bar is passed in already
 * found; the constructor looks that one up under the root itself.
 */
package app.binding;

import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import za.co.zaldetec.finbond.R;

/**
 * fragment_once_off_payment_step_two, the recipient's bank details, with the layout's progress
 * bar, shown while a bank's branches load.
 */
public final class BankBranchBinding {

    /**
     * The root of the step's layout, and also the view searched for progressBar.
     */
    public final ConstraintLayout root;
    public final TextInputEditText accountNoEditText;
    public final TextInputLayout accountNoTextInputLayout;
    public final TextInputEditText accountReferenceEditText;
    public final TextInputLayout accountReferenceTextInputLayout;
    /**
     * accountTypeSpinner has no input layout of its own among these fields.
     */
    public final AppCompatSpinner accountTypeSpinner;
    public final AppCompatSpinner bankBranchSpinner;
    public final TextInputLayout bankBranchTextInputLayout;
    public final AppCompatSpinner bankSpinner;
    public final TextInputLayout bankTextInputLayout;
    public final TextInputEditText branchCodeEditText;
    public final TextInputLayout branchCodeTextInputLayout;
    public final TextInputEditText ownStatementEditText;
    public final TextInputLayout ownStatementReferenceTextInputLayout;
    public final TextInputEditText recipientNameEditText;
    public final TextInputLayout recipientNameTextInputLayout;
    /**
     * Not a constructor argument: it is found by id under root when the binding is built.
     */
    public final ProgressBar progressBar;

    /**
     * Takes every view except the progress bar. Nothing here checks the arguments, so each field
     * holds exactly what the caller passed.
     */
    public BankBranchBinding(ConstraintLayout rootView, TextInputEditText accountNoEditText, TextInputLayout accountNoTextInputLayout, TextInputEditText accountReferenceEditText, TextInputLayout accountReferenceTextInputLayout, AppCompatSpinner accountTypeSpinner, AppCompatSpinner bankBranchSpinner, TextInputLayout bankBranchTextInputLayout, AppCompatSpinner bankSpinner, TextInputLayout bankTextInputLayout, TextInputEditText branchCodeEditText, TextInputLayout branchCodeTextInputLayout, TextInputEditText ownStatementEditText, TextInputLayout ownStatementReferenceTextInputLayout, TextInputEditText recipientNameEditText, TextInputLayout recipientNameTextInputLayout) {
        super();

        this.root = rootView;
        this.accountNoEditText = accountNoEditText;
        this.accountNoTextInputLayout = accountNoTextInputLayout;
        this.accountReferenceEditText = accountReferenceEditText;
        this.accountReferenceTextInputLayout = accountReferenceTextInputLayout;
        this.accountTypeSpinner = accountTypeSpinner;
        this.bankBranchSpinner = bankBranchSpinner;
        this.bankBranchTextInputLayout = bankBranchTextInputLayout;
        this.bankSpinner = bankSpinner;
        this.bankTextInputLayout = bankTextInputLayout;
        this.branchCodeEditText = branchCodeEditText;
        this.branchCodeTextInputLayout = branchCodeTextInputLayout;
        this.ownStatementEditText = ownStatementEditText;
        this.ownStatementReferenceTextInputLayout = ownStatementReferenceTextInputLayout;
        this.recipientNameEditText = recipientNameEditText;
        this.recipientNameTextInputLayout = recipientNameTextInputLayout;
        // findViewById searches root and all its children and returns null when no view has
        // R.id.progressBar. So this field, unlike the others, can end up null without any
        // exception.
        this.progressBar = rootView.findViewById(R.id.progressBar);
    }
}
