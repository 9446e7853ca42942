/*
 * Inflates or binds activity_own_account_transfer. It finds the Back and Next buttons under the
 * given root view and fails with an exception that names the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;

import app.coroutines.AppUtils;
import za.co.zaldetec.finbond.R;

/**
 * Views of activity_own_account_transfer: the Back and Next buttons under the steps' container
 * (R.id.containerAccountTransfer, reached through the fragment manager).
 */
public final class ActivityOwnAccountTransferBinding {

    public final LinearLayout root;
    public final MaterialButton backBtn;
    public final MaterialButton nextBtn;

    public ActivityOwnAccountTransferBinding(LinearLayout root, MaterialButton backBtn, MaterialButton nextBtn) {
        this.root = root;
        this.backBtn = backBtn;
        this.nextBtn = nextBtn;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityOwnAccountTransferBinding inflate(LayoutInflater inflater) {
        // inflate hands the new view to bind, so both paths run the same checks.
        return bind(inflater.inflate(R.layout.activity_own_account_transfer, null, false));
    }

    public static ActivityOwnAccountTransferBinding bind(View view) {
        // id always holds the id last looked up, so the throw at the end names the button that was
        // not found.
        int id = R.id.backBtn;
        MaterialButton backBtn = (MaterialButton) AppUtils.findChildViewById(id, view);
        if (backBtn != null) {
            id = R.id.nextBtn;
            MaterialButton nextBtn = (MaterialButton) AppUtils.findChildViewById(id, view);
            if (nextBtn != null) {
                return new ActivityOwnAccountTransferBinding((LinearLayout) view, backBtn, nextBtn);
            }
        }
        // Reached when either lookup fails. If backBtn is missing, nextBtn is never searched and
        // backBtn is named; if only nextBtn is missing, nextBtn is named.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
