/*
 * Holds views of two layouts in one field set; what each field refers to depends on which
 * constructor built the object. The first stores a form with two text-input pairs, an icon and a
 * Guideline, and leaves root null. The second sets root and fills most text fields with
 * MaterialButtons, which are TextViews, so the TextView-typed fields accept them without casts.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SummaryCardBinding {

    public final View guideline;
    public final View inputLayout;
    public final TextView primaryButton;
    public final TextView title;
    public final TextView subtitle;
    public final TextView secondaryText;
    public final ImageView icon;
    public final TextView footer;
    public final View secondaryLayout;
    public final TextView label;
    /** The layout's root; set by the second constructor (fragment_menu). */
    public View root;

    /**
     * In this set, subtitle and secondaryText are TextInputEditTexts, inputLayout and
     * secondaryLayout are their TextInputLayouts, and guideline is a Guideline.
     */
    public SummaryCardBinding(ConstraintLayout rootView, ImageView icon, TextView title, TextInputEditText subtitle, TextInputLayout inputLayout, TextView label, Guideline guideline, TextView primaryButton, TextInputEditText secondaryText, TextInputLayout secondaryLayout, TextView footer) {
        super();
        
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.inputLayout = inputLayout;
        this.label = label;
        this.guideline = guideline;
        this.primaryButton = primaryButton;
        this.secondaryText = secondaryText;
        this.secondaryLayout = secondaryLayout;
        this.footer = footer;
    }

    /**
     * In this set, primaryButton, footer, subtitle, secondaryText, secondaryLayout and guideline
     * are MaterialButtons, and inputLayout is any View. Code that casts guideline to Guideline
     * must know the first constructor was used.
     */
    public SummaryCardBinding(ConstraintLayout rootLayout, MaterialButton primaryButton, TextView title, MaterialButton footer, ImageView icon, TextView label, MaterialButton subtitle, MaterialButton secondaryText, View inputLayout, MaterialButton secondaryLayout, MaterialButton guideline) {
        super();
        
        this.root = rootLayout;
        this.primaryButton = primaryButton;
        this.title = title;
        this.footer = footer;
        this.icon = icon;
        this.label = label;
        this.subtitle = subtitle;
        this.secondaryText = secondaryText;
        this.inputLayout = inputLayout;
        this.secondaryLayout = secondaryLayout;
        this.guideline = guideline;
    }
}
