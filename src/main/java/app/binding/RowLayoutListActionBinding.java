package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for row_layout_list_action, a dashboard action row. Built by ActionViewHolder.
 */
public final class RowLayoutListActionBinding {

    public final ConstraintLayout root;
    public final ImageView actionImage;
    public final TextView actionTextView;

    public RowLayoutListActionBinding(ConstraintLayout root, ImageView actionImage, TextView actionTextView) {
        super();

        this.root = root;
        this.actionImage = actionImage;
        this.actionTextView = actionTextView;
    }
}
