/*
 * Holds the notice-of-payment step's views. These are the cellphone, email, fax dial code and fax
 * number fields with their input layouts, the notification-type layout, the notice spinner and the
 * switch for their notice. All are passed in already found, and none is looked up or checked.
 */
package app.binding;

import android.widget.Switch;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * fragment_once_off_payment_step_three, the notice of payment.
 */
public final class OnceOffPaymentStepThreeBinding {

    public final ConstraintLayout root;
    public final TextInputEditText cellphoneEditText;
    public final TextInputLayout cellphoneTextInputLayout;
    public final TextInputEditText emailAddressEditText;
    public final TextInputLayout emailAddressTextInputLayout;
    public final TextInputEditText faxDialCodeEditText;
    public final TextInputLayout faxDialCodeTextInputLayout;
    public final TextInputEditText faxNoEditText;
    public final TextInputLayout faxNoTextInputLayout;
    /**
     * A second ConstraintLayout besides root, so swapping the two arguments compiles unnoticed.
     */
    public final ConstraintLayout layoutNotificationType;
    /**
     * The notice spinner; its items are not set here.
     */
    public final AppCompatSpinner noticePaymentSpinner;
    /**
     * A framework android.widget.Switch; this class neither reads nor sets its checked state.
     */
    public final Switch theirNoticeSwitch;

    /**
     * The four TextInputEditText and four TextInputLayout arguments come in field order. A swap
     * between two of the same type compiles unnoticed, for example faxNoEditText passed for
     * faxDialCodeEditText.
     */
    public OnceOffPaymentStepThreeBinding(ConstraintLayout rootView, TextInputEditText cellphoneEditText, TextInputLayout cellphoneTextInputLayout, TextInputEditText emailAddressEditText, TextInputLayout emailAddressTextInputLayout, TextInputEditText faxDialCodeEditText, TextInputLayout faxDialCodeTextInputLayout, TextInputEditText faxNoEditText, TextInputLayout faxNoTextInputLayout, ConstraintLayout layoutNotificationType, AppCompatSpinner noticePaymentSpinner, Switch theirNoticeSwitch) {
        super();

        this.root = rootView;
        this.cellphoneEditText = cellphoneEditText;
        this.cellphoneTextInputLayout = cellphoneTextInputLayout;
        this.emailAddressEditText = emailAddressEditText;
        this.emailAddressTextInputLayout = emailAddressTextInputLayout;
        this.faxDialCodeEditText = faxDialCodeEditText;
        this.faxDialCodeTextInputLayout = faxDialCodeTextInputLayout;
        this.faxNoEditText = faxNoEditText;
        this.faxNoTextInputLayout = faxNoTextInputLayout;
        this.layoutNotificationType = layoutNotificationType;
        this.noticePaymentSpinner = noticePaymentSpinner;
        this.theirNoticeSwitch = theirNoticeSwitch;
    }
}
