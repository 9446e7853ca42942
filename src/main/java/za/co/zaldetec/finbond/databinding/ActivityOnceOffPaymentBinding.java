/*
 * Binds the once-off payment screen's header image and its Back and Next buttons; the step
 * container is not held here. Every view is required, and the first missing one ends binding with
 * a NullPointerException.
 */
package za.co.zaldetec.finbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import app.coroutines.AppUtils;
import za.co.zaldetec.finbond.R;

/**
 * activity_once_off_payment: the header image, the Back and Next buttons and the step container
 * (R.id.containerPayment, reached through the fragment manager).
 */
public final class ActivityOnceOffPaymentBinding {

    public final ConstraintLayout root;
    public final ImageView finBondHeadImageView;
    public final View backBtn;
    public final MaterialButton nextBtn;

    private ActivityOnceOffPaymentBinding(ConstraintLayout rootView, ImageView finBondHeadImageView, View backBtn, MaterialButton nextBtn) {
        super();

        this.root = rootView;
        this.finBondHeadImageView = finBondHeadImageView;
        this.backBtn = backBtn;
        this.nextBtn = nextBtn;
    }

    public static ActivityOnceOffPaymentBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_once_off_payment, null, false));
    }

    public static ActivityOnceOffPaymentBinding bind(View rootView) {
        // id moves forward before each lookup, so the exception names the lookup that failed. For
        // example, a header and a Back button with no Next button reports R.id.nextBtn.
        int id = R.id.finBondHeadImageView;
        ImageView finBondHeadImageView = (ImageView) AppUtils.findChildViewById(id, rootView);
        if (finBondHeadImageView != null) {
            id = R.id.backBtn;
            // Back is kept as a plain View, so any view type serves for it, while Next must be a
            // MaterialButton or the cast throws.
            View backBtn = AppUtils.findChildViewById(id, rootView);
            if (backBtn != null) {
                id = R.id.nextBtn;
                MaterialButton nextBtn = (MaterialButton) AppUtils.findChildViewById(id, rootView);
                if (nextBtn != null) {
                    // The root is cast to ConstraintLayout, so the layout's top element must be
                    // one.
                    return new ActivityOnceOffPaymentBinding((ConstraintLayout) rootView, finBondHeadImageView, backBtn, nextBtn);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
