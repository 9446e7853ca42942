/*
 * Binds either of the two beneficiary payment layouts, chosen by the layout id the caller passes.
 * Each activity names its own step container separately, in the arguments it gives its
 * PaymentStepsActivity superclass.
 */
package za.co.zaldetec.finbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;

import app.coroutines.AppUtils;

import za.co.zaldetec.finbond.R;

/**
 * The views of activity_pay_beneficiary and activity_pay_multiple_beneficiaries, alike but for the
 * id of the steps' container between the header and the Back and Next buttons.
 */
public final class ActivityPayBeneficiaryBinding {

    public final CoordinatorLayout root;
    public final ImageView finBondHeadImageView;
    public final MaterialButton backBtn;
    public final MaterialButton nextBtn;

    public ActivityPayBeneficiaryBinding(CoordinatorLayout root, ImageView finBondHeadImageView, MaterialButton backBtn, MaterialButton nextBtn) {
        super();

        this.root = root;
        this.finBondHeadImageView = finBondHeadImageView;
        this.backBtn = backBtn;
        this.nextBtn = nextBtn;
    }

    public static ActivityPayBeneficiaryBinding inflate(LayoutInflater layoutInflater, int layout) {
        View inflate = layoutInflater.inflate(layout, null, false);
        // The order of ids is the order of the constructor arguments: index 0 is the header image,
        // 1 is Back and 2 is Next. Adding a view means keeping both orders in step.
        int[] ids = {R.id.finBondHeadImageView, R.id.backBtn, R.id.nextBtn};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = AppUtils.findChildViewById(ids[i], inflate);
            // The loop stops at the first null and names that id; later ids are not looked up.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(ids[i])));
            }
        }
        // Both layouts need a CoordinatorLayout root and MaterialButtons for Back and Next, or
        // these casts throw.
        return new ActivityPayBeneficiaryBinding((CoordinatorLayout) inflate, (ImageView) views[0], (MaterialButton) views[1], (MaterialButton) views[2]);
    }
}
