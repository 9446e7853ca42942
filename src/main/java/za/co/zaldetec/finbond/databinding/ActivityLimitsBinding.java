/*
 * Binds the limits screen's root LinearLayout, its toolbar and the included content. A
 * NullPointerException naming the first missing view's resource ends binding at once.
 */
package za.co.zaldetec.finbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import app.coroutines.AppUtils;
import za.co.zaldetec.finbond.R;

/**
 * activity_limits: the toolbar above the included content_limits (the tabs and their pager).
 */
public final class ActivityLimitsBinding {

    public final LinearLayout root;
    public final Toolbar toolbar;
    public final ContentLimitsBinding content;

    public ActivityLimitsBinding(LinearLayout root, Toolbar toolbar, ContentLimitsBinding content) {
        super();

        this.root = root;
        this.toolbar = toolbar;
        this.content = content;
    }

    public static ActivityLimitsBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the root stays detached until setContentView attaches it.
        return bind(inflater.inflate(R.layout.activity_limits, null, false));
    }

    public static ActivityLimitsBinding bind(View view) {
        Toolbar toolbar = (Toolbar) AppUtils.findChildViewById(R.id.toolbar, view);
        View content = AppUtils.findChildViewById(R.id.content, view);
        // Both lookups run before the check, and when both views are missing, the toolbar's id is
        // the one reported.
        if (toolbar == null || content == null) {
            int id = toolbar == null ? R.id.toolbar : R.id.content;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // The included content is bound in turn and throws its own error if its tabs or its pager
        // are missing.
        return new ActivityLimitsBinding((LinearLayout) view, toolbar, ContentLimitsBinding.bind(content));
    }
}
