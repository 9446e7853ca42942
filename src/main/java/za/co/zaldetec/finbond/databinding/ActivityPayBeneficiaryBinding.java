package za.co.zaldetec.finbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;

import app.coroutines.AppUtils;

import za.co.zaldetec.finbond.R;

/** The views of activity_pay_beneficiary: the steps' container between the header and the Back and Next buttons. */
public final class ActivityPayBeneficiaryBinding {

    public final CoordinatorLayout root;
    public final ImageView finBondHeadImageView;
    public final FrameLayout containerSingleBeneficiary;
    public final MaterialButton backBtn;
    public final MaterialButton nextBtn;

    public ActivityPayBeneficiaryBinding(CoordinatorLayout root, ImageView finBondHeadImageView, FrameLayout containerSingleBeneficiary, MaterialButton backBtn, MaterialButton nextBtn) {
        super();

        this.root = root;
        this.finBondHeadImageView = finBondHeadImageView;
        this.containerSingleBeneficiary = containerSingleBeneficiary;
        this.backBtn = backBtn;
        this.nextBtn = nextBtn;
    }

    public static ActivityPayBeneficiaryBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.activity_pay_beneficiary, null, false);
        int[] ids = {R.id.finBondHeadImageView, R.id.containerSingleBeneficiary, R.id.backBtn, R.id.nextBtn};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = AppUtils.findChildViewById(ids[i], inflate);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(ids[i])));
            }
        }
        return new ActivityPayBeneficiaryBinding((CoordinatorLayout) inflate, (ImageView) views[0], (FrameLayout) views[1], (MaterialButton) views[2], (MaterialButton) views[3]);
    }
}
