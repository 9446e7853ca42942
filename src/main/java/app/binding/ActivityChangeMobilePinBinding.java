/*
 * Inflates activity_change_mobile_pin and gathers its views. The eleven form views go into a
 * SummaryBinding, and the two buttons stay here. Each view is looked up by id under the root, and
 * the first one missing stops inflation with an exception that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.coroutines.AppUtils;

import za.co.zaldetec.finbond.R;

/**
 * Binding for activity_change_mobile_pin: the form (content_change_mobile_pin, held as a
 * SummaryBinding built with its first constructor: amountInput is the card PIN, noteInput the new
 * mobile PIN) and the cancel and change buttons.
 */
public final class ActivityChangeMobilePinBinding {

    public final LinearLayout root;
    public final SummaryBinding content;
    public final MaterialButton cancelBtn;
    public final MaterialButton changePinBtn;

    public ActivityChangeMobilePinBinding(LinearLayout root, SummaryBinding content, MaterialButton cancelBtn, MaterialButton changePinBtn) {
        super();

        this.root = root;
        this.content = content;
        this.cancelBtn = cancelBtn;
        this.changePinBtn = changePinBtn;
    }

    /** Inflates the layout; a missing view throws NullPointerException naming it. */
    public static ActivityChangeMobilePinBinding inflate(LayoutInflater layoutInflater) {
        // Inflated with no parent and not attached, so the caller must place root itself, for
        // example through setContentView.
        View rootView = layoutInflater.inflate(R.layout.activity_change_mobile_pin, null, false);
        // Order matters. Indices 0 to 10 must follow SummaryBinding's parameter order, and 11 and
        // 12 are cancel and change. Reordering the array shifts the casts, which then throw
        // ClassCastException or bind the wrong views.
        int[] ids = {R.id.content, R.id.pinIconImageView, R.id.headingTextView, R.id.cardPinEditText,
                R.id.cardPinTextInputLayout, R.id.cardPinImageView, R.id.newPinImageView, R.id.guideline,
                R.id.subHeadingTextView, R.id.newPinEditText, R.id.newPinTextInputLayout, R.id.cancelBtn, R.id.changePinBtn};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = AppUtils.findChildViewById(ids[i], rootView);
            if (views[i] == null) {
                // getResourceName gives the full resource name of the first missing view, and the
                // ids after it are never checked.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        SummaryBinding content = new SummaryBinding((ConstraintLayout) views[0], (ImageView) views[1], (TextView) views[2],
                (TextInputEditText) views[3], (TextInputLayout) views[4], (ImageView) views[5], (ImageView) views[6],
                (Guideline) views[7], (TextView) views[8], (TextInputEditText) views[9], (TextInputLayout) views[10]);
        // The root is cast to LinearLayout, so the layout's top view must be one.
        return new ActivityChangeMobilePinBinding((LinearLayout) rootView, content, (MaterialButton) views[11], (MaterialButton) views[12]);
    }
}
