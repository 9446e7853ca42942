/*
 * Groups the views of a spinner form field: the AppCompatSpinner, the TextInputLayout around it
 * and a helper TextView. They are final fields set once by the constructor. Nothing is looked up
 * or checked here, so callers pass views already found.
 */
package app.binding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

public final class SpinnerFieldBinding {

    public final AppCompatSpinner spinner;
    public final TextInputLayout spinnerLayout;
    public final TextView helperText;

    public SpinnerFieldBinding(ConstraintLayout rootView, AppCompatSpinner spinner, TextInputLayout spinnerLayout, TextView helperText, @SuppressWarnings("UnusedParameters") int layout) {
        super();
        
        this.spinner = spinner;
        this.spinnerLayout = spinnerLayout;
        this.helperText = helperText;
    }
}
