/*
 * Holds views of two different card-style layouts in one shared set of fields. Which views a field
 * refers to depends on the constructor used. Both constructors assign by position rather than by
 * parameter name. Only the second sets root, so code reading root must know which constructor
 * built the instance.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CardDetailsBinding {

    public final View copyButton;
    public final TextView value;
    public final TextView hint;
    public final View closeButton;
    public final View group;
    public final View editButton;
    public final View inputLayout;
    public final TextView title;
    public final TextView subtitle;
    public final TextView label;
    /** The layout's root; set by the second constructor (fragment_once_off_payment_step_four). */
    public View root;

    /**
     * Here group gets the Group and inputLayout the TextInputLayout. hint gets the TextView passed
     * as group, and editButton gets the third image button. root is not assigned and stays null.
     */
    public CardDetailsBinding(CardView rootView, TextInputEditText hint, Group inputLayout, TextInputLayout editButton, TextView title, AppCompatImageButton copyButton, TextView subtitle, TextView label, TextView value, TextView group, AppCompatImageButton closeButton, AppCompatImageButton inputLayout2) {
        super();
        
        this.group = inputLayout;
        this.inputLayout = editButton;
        this.title = title;
        this.copyButton = copyButton;
        this.subtitle = subtitle;
        this.label = label;
        this.value = value;
        this.hint = group;
        this.closeButton = closeButton;
        this.editButton = inputLayout2;
    }

    /**
     * Here closeButton and editButton hold LinearLayouts. group holds the argument named
     * inputLayout, inputLayout holds the argument named copyButton, and copyButton holds the
     * TextView passed as layout.
     */
    public CardDetailsBinding(ConstraintLayout rootView, TextView title, TextView subtitle, TextView label, TextView value, TextView hint, TextView group, LinearLayout closeButton, TextView inputLayout, LinearLayout editButton, TextView copyButton, TextView layout) {
        super();
        
        this.root = rootView;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.value = value;
        this.hint = hint;
        this.closeButton = closeButton;
        this.group = inputLayout;
        this.editButton = editButton;
        this.inputLayout = copyButton;
        this.copyButton = layout;
    }
}
