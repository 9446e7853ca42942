/*
 * Holds the views of one editable beneficiary row. The amount and the two references each come as
 * an edit text paired with its TextInputLayout, and the row adds the last payment with a check box
 * and a remove button. Unlike the other row bindings, it keeps no root view, so it cannot hand its
 * row back to a caller. The constructor only assigns, checking nothing for null.
 */
package app.binding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** The views of row_layout_set_beneficiary_amount: one beneficiary's amount and references. */
public final class SetBeneficiaryAmountRowBinding {

    /**
     * Each edit text is paired with its TextInputLayout. The layout is what shows a field's hint
     * and error text, so a validation message belongs on the layout, not on the edit text.
     */
    public final TextInputEditText amountEditText;
    public final TextInputLayout amountTextInputLayout;
    public final TextInputEditText beneficiaryRefEditText;
    public final TextInputLayout beneficiaryRefInputLayout;
    public final TextView initialsLayout;
    public final TextView lastPaymentAmountTextView;
    /**
     * The check box sits with the last payment's amount and date text views, which come just
     * before and after it.
     */
    public final AppCompatCheckBox lastPaymentCheckBox;
    public final TextView lastPaymentDateTextView;
    public final TextView nameTextView;
    public final TextInputEditText ownStatementRefEditText;
    public final TextInputLayout ownStatementRefInputLayout;
    public final AppCompatImageButton removeImageButton;

    /**
     * Three edit texts and three layouts share types. Swapping, for example,
     * beneficiaryRefEditText and ownStatementRefEditText compiles, and it puts each reference in
     * the wrong field.
     */
    public SetBeneficiaryAmountRowBinding(TextInputEditText amountEditText, TextInputLayout amountTextInputLayout, TextInputEditText beneficiaryRefEditText, TextInputLayout beneficiaryRefInputLayout, TextView initialsLayout, TextView lastPaymentAmountTextView, AppCompatCheckBox lastPaymentCheckBox, TextView lastPaymentDateTextView, TextView nameTextView, TextInputEditText ownStatementRefEditText, TextInputLayout ownStatementRefInputLayout, AppCompatImageButton removeImageButton) {
        super();

        this.amountEditText = amountEditText;
        this.amountTextInputLayout = amountTextInputLayout;
        this.beneficiaryRefEditText = beneficiaryRefEditText;
        this.beneficiaryRefInputLayout = beneficiaryRefInputLayout;
        this.initialsLayout = initialsLayout;
        this.lastPaymentAmountTextView = lastPaymentAmountTextView;
        this.lastPaymentCheckBox = lastPaymentCheckBox;
        this.lastPaymentDateTextView = lastPaymentDateTextView;
        this.nameTextView = nameTextView;
        this.ownStatementRefEditText = ownStatementRefEditText;
        this.ownStatementRefInputLayout = ownStatementRefInputLayout;
        this.removeImageButton = removeImageButton;
    }
}
