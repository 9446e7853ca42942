/*
 * Holds the root, icon and label of one dashboard action row, and exposes the root both as a field
 * and through getRoot.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Layout row_layout_list_action: one dashboard action.
 */
public final class RowLayoutListActionBinding {

    public final ConstraintLayout root;
    public final ImageView actionImage;
    public final TextView actionTextView;

    public RowLayoutListActionBinding(ConstraintLayout root, ImageView actionImage, TextView actionTextView,
            @SuppressWarnings("UnusedParameters") int layout, @SuppressWarnings("UnusedParameters") int variant) {
        this.root = root;
        this.actionImage = actionImage;
        this.actionTextView = actionTextView;
    }

    /**
     * Returns the root field unchanged, so both ways of reaching the row's top view give the same
     * object.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
