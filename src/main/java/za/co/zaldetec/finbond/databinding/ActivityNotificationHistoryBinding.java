/*
 * Binds the notification history screen's toolbar and its included content. The constructor is
 * private, so instances come only from inflate or bind.
 */
package za.co.zaldetec.finbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import app.coroutines.AppUtils;
import za.co.zaldetec.finbond.R;

/**
 * Layout activity_notification_history: the toolbar and the included content.
 */
public final class ActivityNotificationHistoryBinding {

    public final LinearLayout root;
    public final Toolbar toolbar;
    public final ContentNotificationHistoryBinding content;

    private ActivityNotificationHistoryBinding(LinearLayout root, Toolbar toolbar, ContentNotificationHistoryBinding content) {
        this.root = root;
        this.toolbar = toolbar;
        this.content = content;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityNotificationHistoryBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_notification_history, null, false));
    }

    public static ActivityNotificationHistoryBinding bind(View rootView) {
        // missingId always holds the id currently being looked up, so the exception names the view
        // that was absent. For example, a found toolbar but no content reports R.id.content.
        int missingId = R.id.toolbar;
        Toolbar toolbar = (Toolbar) AppUtils.findChildViewById(R.id.toolbar, rootView);
        if (toolbar != null) {
            missingId = R.id.content;
            View content = AppUtils.findChildViewById(R.id.content, rootView);
            if (content != null) {
                // Reached only when both lookups succeed. The content view is bound as
                // ContentNotificationHistoryBinding, which in turn requires the date-from field,
                // and the root is cast to LinearLayout.
                return new ActivityNotificationHistoryBinding((LinearLayout) rootView, toolbar,
                        ContentNotificationHistoryBinding.bind(content));
            }
        }
        // Reached only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(missingId));
    }
}
