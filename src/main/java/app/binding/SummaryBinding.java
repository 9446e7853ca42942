/*
 * Holds views of three different summary-style layouts behind one set of ten fields. Each
 * constructor assigns in its own order, so what a field such as icon, guideline or detailRow holds
 * depends on the constructor used. title and subtitle are TextViews in every case, and
 * amountLayout is typed LinearLayout so it accepts both a TextInputLayout and a plain
 * LinearLayout. The remaining fields are View, so callers must cast them according to the layout
 * they bound.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SummaryBinding {

    public final LinearLayout amountLayout;
    public final View amountInput;
    public final View icon;
    public final TextView title;
    public final View detailRow;
    public final View detailRowTwo;
    public final View noteInput;
    public final View noteLayout;
    public final View guideline;
    public final TextView subtitle;

    /**
     * In this set, detailRow and detailRowTwo receive ImageViews and noteInput/noteLayout the
     * second input pair, which comes last in the arguments.
     */
    public SummaryBinding(ConstraintLayout rootView, ImageView icon, TextView title, TextInputEditText amountInput, TextInputLayout amountLayout, ImageView detailRow, ImageView detailRowTwo, Guideline guideline, TextView subtitle, TextInputEditText noteInput, TextInputLayout noteLayout) {
        super();
        
        this.icon = icon;
        this.title = title;
        this.amountInput = amountInput;
        this.amountLayout = amountLayout;
        this.detailRow = detailRow;
        this.detailRowTwo = detailRowTwo;
        this.guideline = guideline;
        this.subtitle = subtitle;
        this.noteInput = noteInput;
        this.noteLayout = noteLayout;
    }

    /**
     * Same types as the first constructor for icon and the amount pair. The note pair now comes
     * before the guideline, and detailRow and detailRowTwo receive a TextInputEditText and its
     * TextInputLayout instead of images.
     */
    public SummaryBinding(ConstraintLayout rootView, ImageView icon, TextView title, TextInputEditText amountInput, TextInputLayout amountLayout, TextInputEditText noteInput, TextInputLayout noteLayout, Guideline guideline, TextView subtitle, TextInputEditText detailRow, TextInputLayout detailRowTwo) {
        super();
        
        this.icon = icon;
        this.title = title;
        this.amountInput = amountInput;
        this.amountLayout = amountLayout;
        this.noteInput = noteInput;
        this.noteLayout = noteLayout;
        this.guideline = guideline;
        this.subtitle = subtitle;
        this.detailRow = detailRow;
        this.detailRowTwo = detailRowTwo;
    }

    /**
     * Every argument is a TextView or a LinearLayout. icon, noteLayout and guideline hold
     * TextViews; amountInput, noteInput, detailRow and detailRowTwo hold LinearLayouts. Casts
     * written for the other two constructors fail on these instances.
     */
    public SummaryBinding(ConstraintLayout rootView, TextView title, TextView subtitle, TextView icon, LinearLayout detailRow, LinearLayout detailRowTwo, LinearLayout amountInput, LinearLayout noteInput, LinearLayout amountLayout, TextView noteLayout, TextView guideline) {
        super();
        
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.detailRow = detailRow;
        this.detailRowTwo = detailRowTwo;
        this.amountInput = amountInput;
        this.noteInput = noteInput;
        this.amountLayout = amountLayout;
        this.noteLayout = noteLayout;
        this.guideline = guideline;
    }
}
