/*
 * Wraps the two beneficiary-step fragment layouts. Each static factory inflates its layout without
 * attaching it and checks that every required child view is present. It then returns a holder that
 * keeps only the root ConstraintLayout and the list. Lookups run in a fixed order and stop at the
 * first missing view, and that view's resource name goes into a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.coroutines.AppUtils;

import za.co.zaldetec.finbond.R;

public final class BeneficiaryStepBinding {

    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;

    public BeneficiaryStepBinding(ConstraintLayout rootLayout, RecyclerView recyclerView, @SuppressWarnings("UnusedParameters") int layout) {
        super();
        
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * The cast of the inflated root to ConstraintLayout throws ClassCastException if the layout's
     * root is any other class.
     */
    public static BeneficiaryStepBinding inflateStepFive(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so viewGroup only supplies layout parameters and the returned
        // root is not added to it here.
        View inflate = layoutInflater.inflate(R.layout.fragment_multiple_beneficiary_step_five, viewGroup, false);
        int i = R.id.headingTextView;
        TextView textView = (TextView) AppUtils.findChildViewById(i, inflate);
        if (textView != null) {
            i = R.id.resultsRecyclerView;
            RecyclerView recyclerView = (RecyclerView) AppUtils.findChildViewById(i, inflate);
            if (recyclerView != null) {
                // The heading is only checked for presence; the holder keeps the root and
                // resultsRecyclerView.
                return new BeneficiaryStepBinding((ConstraintLayout) inflate, recyclerView, 1);
            }
        }
        // i holds the last ID tried, so the message names the first missing view: with the heading
        // present but no list, i is resultsRecyclerView.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static BeneficiaryStepBinding inflateStepTwo(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.fragment_multiple_beneficiary_step_two, viewGroup, false);
        int i = R.id.beneficiaryRecyclerView;
        RecyclerView recyclerView = (RecyclerView) AppUtils.findChildViewById(i, inflate);
        if (recyclerView != null) {
            i = R.id.headingTextView;
            TextView headingTextView = (TextView) AppUtils.findChildViewById(i, inflate);
            if (headingTextView != null) {
                i = R.id.subHeadingTextView;
                TextView subHeadingTextView = (TextView) AppUtils.findChildViewById(i, inflate);
                if (subHeadingTextView != null) {
                    // Both text views are only checked; beneficiaryRecyclerView becomes
                    // recyclerView, so callers read the list from the same field for either step.
                    return new BeneficiaryStepBinding((ConstraintLayout) inflate, recyclerView, 1);
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
