/*
 * Inflates the unknown-user layout and binds its image and the two PIN fields with their input
 * layouts. inflate looks each view up in turn and nests the null checks, so the first missing view
 * stops the chain. id is updated before each lookup, so when the chain falls through it still
 * names the view that was absent. The constructor itself only stores its arguments.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.coroutines.AppUtils;
import za.co.zaldetec.finbond.R;

/**
 * Binding of fragment_unknown_user: the card PIN and the new mobile PIN of a device being
 * registered.
 */
public final class UnknownUserBinding {
    public final ConstraintLayout root;
    public final ImageView image;
    public final TextInputEditText pinCardEditText;
    public final TextInputLayout pinCardTextInputLayout;
    public final TextInputEditText pinMobileEditText;
    public final TextInputLayout pinMobileTextInputLayout;

    public UnknownUserBinding(ConstraintLayout root, ImageView image, TextInputEditText pinCardEditText,
                              TextInputLayout pinCardTextInputLayout, TextInputEditText pinMobileEditText,
                              TextInputLayout pinMobileTextInputLayout) {
        this.root = root;
        this.image = image;
        this.pinCardEditText = pinCardEditText;
        this.pinCardTextInputLayout = pinCardTextInputLayout;
        this.pinMobileEditText = pinMobileEditText;
        this.pinMobileTextInputLayout = pinMobileTextInputLayout;
    }

    public static UnknownUserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true and a non-null parent, the inflater returns the parent instead
        // of the inflated layout. The lookups and the root cast below would then apply to the
        // parent.
        View view = inflater.inflate(R.layout.fragment_unknown_user, parent, attachToParent);
        int id = R.id.image;
        ImageView image = (ImageView) AppUtils.findChildViewById(id, view);
        // Trace: if pinCardTextInputLayout is missing, id already holds
        // R.id.pinCardTextInputLayout when that check fails. The branches then unwind to the
        // throw, whose message names that id.
        if (image != null) {
            id = R.id.pinCardEditText;
            TextInputEditText pinCard = (TextInputEditText) AppUtils.findChildViewById(id, view);
            if (pinCard != null) {
                id = R.id.pinCardTextInputLayout;
                TextInputLayout pinCardLayout = (TextInputLayout) AppUtils.findChildViewById(id, view);
                if (pinCardLayout != null) {
                    id = R.id.pinMobileEditText;
                    TextInputEditText pinMobile = (TextInputEditText) AppUtils.findChildViewById(id, view);
                    if (pinMobile != null) {
                        id = R.id.pinMobileTextInputLayout;
                        TextInputLayout pinMobileLayout = (TextInputLayout) AppUtils.findChildViewById(id, view);
                        if (pinMobileLayout != null) {
                            // The cast requires the inflated root to be a ConstraintLayout.
                            return new UnknownUserBinding((ConstraintLayout) view, image, pinCard, pinCardLayout,
                                    pinMobile, pinMobileLayout);
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, because finding every view always returns
        // above.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
