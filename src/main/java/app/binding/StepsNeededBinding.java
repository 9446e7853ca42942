/*
 * Holds the views of the steps-needed page: the heading, the body, a background image, a guideline
 * and two buttons. The constructor only assigns its seven arguments and checks none of them for
 * null.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of fragment_steps_needed: the page that sends the user to the website or the call
 * centre.
 */
public final class StepsNeededBinding {
    public final ConstraintLayout root;
    public final ImageView backGroundImageView;
    public final TextView bodyText;
    /**
     * Both buttons share the MaterialButton type. Passing them in swapped order compiles and puts
     * each action on the other button.
     */
    public final MaterialButton callcentreButton;
    /**
     * A Guideline draws nothing; it is an anchor that other views are constrained to. Moving it
     * shifts those views rather than anything visible of its own.
     */
    public final Guideline guideline;
    public final TextView headingText;
    public final MaterialButton websiteButton;

    public StepsNeededBinding(ConstraintLayout root, ImageView backGroundImageView, TextView bodyText,
                              MaterialButton callcentreButton, Guideline guideline, TextView headingText,
                              MaterialButton websiteButton) {
        this.root = root;
        this.backGroundImageView = backGroundImageView;
        this.bodyText = bodyText;
        this.callcentreButton = callcentreButton;
        this.guideline = guideline;
        this.headingText = headingText;
        this.websiteButton = websiteButton;
    }
}
