/*
 * Holds views of three layouts in one field set: a collapsing-toolbar screen, a three-field text
 * form, and an image with an edit field. input is typed Object because the first constructor
 * stores a nested ContentSplashBinding there rather than a view. The other constructors store a
 * TextInputLayout or an AppCompatEditText there. Readers must know which constructor ran before
 * casting input or any View field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ToolbarFormBinding {

    public final Object input;
    public final View image;
    public final View button;
    public final View secondaryButton;
    public final View collapsingToolbar;
    public final View header;
    public final View footer;

    /**
     * In this set, header is the AppBarLayout, collapsingToolbar the CollapsingToolbarLayout,
     * footer a RelativeLayout, and button and secondaryButton are MaterialButtons.
     */
    public ToolbarFormBinding(ConstraintLayout rootView, AppBarLayout header, MaterialButton button, CollapsingToolbarLayout collapsingToolbar, ImageView image, ContentSplashBinding input, MaterialButton secondaryButton, RelativeLayout footer, @SuppressWarnings("UnusedParameters") int layout) {
        super();
        
        this.header = header;
        this.button = button;
        this.collapsingToolbar = collapsingToolbar;
        this.image = image;
        this.input = input;
        this.secondaryButton = secondaryButton;
        this.footer = footer;
    }

    /**
     * Three edit-text/layout pairs fill header/button, secondaryButton/collapsingToolbar and
     * image/input, and footer is a TextView.
     */
    public ToolbarFormBinding(ConstraintLayout rootView, TextInputEditText header, TextInputLayout button, TextInputEditText secondaryButton, TextInputLayout collapsingToolbar, TextInputEditText image, TextInputLayout input, TextView footer) {
        super();
        
        this.header = header;
        this.button = button;
        this.secondaryButton = secondaryButton;
        this.collapsingToolbar = collapsingToolbar;
        this.image = image;
        this.input = input;
        this.footer = footer;
    }

    /**
     * In this set, image is an ImageView. header, button, secondaryButton and collapsingToolbar
     * accept any View, input is an AppCompatEditText, and footer holds the TextInputLayout.
     */
    public ToolbarFormBinding(ConstraintLayout rootView, ImageView image, View header, View button, View secondaryButton, View collapsingToolbar, AppCompatEditText input, TextInputLayout footer, @SuppressWarnings("UnusedParameters") int layout) {
        super();
        
        this.image = image;
        this.header = header;
        this.button = button;
        this.secondaryButton = secondaryButton;
        this.collapsingToolbar = collapsingToolbar;
        this.input = input;
        this.footer = footer;
    }
}
