/*
 * Binds the notification history content's date-from field, the one view it requires.
 * ActivityNotificationHistoryBinding builds it from the included content view.
 */
package za.co.zaldetec.finbond.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;

import app.coroutines.AppUtils;
import za.co.zaldetec.finbond.R;

/**
 * Layout content_notification_history, included in activity_notification_history: the date-from field.
 */
public final class ContentNotificationHistoryBinding {

    public final LinearLayout root;
    public final TextInputEditText dateFromEditText;

    private ContentNotificationHistoryBinding(LinearLayout root, TextInputEditText dateFromEditText) {
        this.root = root;
        this.dateFromEditText = dateFromEditText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ContentNotificationHistoryBinding bind(View rootView) {
        TextInputEditText dateFromEditText = (TextInputEditText) AppUtils.findChildViewById(R.id.dateFromEditText, rootView);
        // A missing field ends binding with a NullPointerException naming its resource, so the
        // screen fails at once instead of on first use.
        if (dateFromEditText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.dateFromEditText));
        }
        // The passed view is cast to LinearLayout and kept as the root that getRoot returns.
        return new ContentNotificationHistoryBinding((LinearLayout) rootView, dateFromEditText);
    }
}
