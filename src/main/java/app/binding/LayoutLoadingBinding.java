/*
 * Binds layout_loading from an existing view, checking only that it holds a progress bar. The view
 * itself becomes root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import app.coroutines.AppUtils;
import za.co.zaldetec.finbond.R;

/**
 * Binding of layout_loading: the progress overlay and its progress bar.
 */
public final class LayoutLoadingBinding {
    public final FrameLayout root;
    public final ProgressBar progressBar;

    public LayoutLoadingBinding(FrameLayout root, ProgressBar progressBar) {
        this.root = root;
        this.progressBar = progressBar;
    }

    public static LayoutLoadingBinding bind(View view) {
        ProgressBar progressBar = (ProgressBar) AppUtils.findChildViewById(R.id.progressBar, view);
        if (progressBar == null) {
            // The message carries the full resource name of progressBar.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.progressBar));
        }
        // The view passed in must be a FrameLayout, or the cast throws ClassCastException.
        return new LayoutLoadingBinding((FrameLayout) view, progressBar);
    }
}
