package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;

import app.coroutines.AppUtils;
import za.co.zaldetec.finbond.R;

/**
 * Views of activity_own_account_transfer: the container of the two steps and the Back and Next
 * buttons under it.
 */
public final class ActivityOwnAccountTransferBinding {

    public final LinearLayout root;
    public final FrameLayout containerAccountTransfer;
    public final MaterialButton backBtn;
    public final MaterialButton nextBtn;

    public ActivityOwnAccountTransferBinding(LinearLayout root, FrameLayout containerAccountTransfer, MaterialButton backBtn, MaterialButton nextBtn) {
        this.root = root;
        this.containerAccountTransfer = containerAccountTransfer;
        this.backBtn = backBtn;
        this.nextBtn = nextBtn;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityOwnAccountTransferBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_own_account_transfer, null, false));
    }

    public static ActivityOwnAccountTransferBinding bind(View view) {
        int id = R.id.containerAccountTransfer;
        FrameLayout container = (FrameLayout) AppUtils.findChildViewById(id, view);
        if (container != null) {
            id = R.id.backBtn;
            MaterialButton backBtn = (MaterialButton) AppUtils.findChildViewById(id, view);
            if (backBtn != null) {
                id = R.id.nextBtn;
                MaterialButton nextBtn = (MaterialButton) AppUtils.findChildViewById(id, view);
                if (nextBtn != null) {
                    return new ActivityOwnAccountTransferBinding((LinearLayout) view, container, backBtn, nextBtn);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
