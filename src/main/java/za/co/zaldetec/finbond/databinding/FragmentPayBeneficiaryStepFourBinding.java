/*
 * Inflates and binds the single-beneficiary payment summary: initials, name, both references and
 * the total, all of them required TextViews.
 */
package za.co.zaldetec.finbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.coroutines.AppUtils;

import za.co.zaldetec.finbond.R;

/** The views of fragment_pay_beneficiary_step_four: the summary of one beneficiary payment. */
public final class FragmentPayBeneficiaryStepFourBinding {

    public final LinearLayout root;
    public final TextView initialsLayout;
    public final TextView nameTextView;
    public final TextView beneficiaryRefTextView;
    public final TextView ownStatementRefTextView;
    public final TextView totalAmountTextView;

    public FragmentPayBeneficiaryStepFourBinding(LinearLayout root, TextView initialsLayout, TextView nameTextView, TextView beneficiaryRefTextView, TextView ownStatementRefTextView, TextView totalAmountTextView) {
        super();

        this.root = root;
        this.initialsLayout = initialsLayout;
        this.nameTextView = nameTextView;
        this.beneficiaryRefTextView = beneficiaryRefTextView;
        this.ownStatementRefTextView = ownStatementRefTextView;
        this.totalAmountTextView = totalAmountTextView;
    }

    public static FragmentPayBeneficiaryStepFourBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // With attachToRoot true, LayoutInflater returns viewGroup rather than the layout's own
        // root, so the lookups and the LinearLayout cast then run on the parent.
        View inflate = layoutInflater.inflate(R.layout.fragment_pay_beneficiary_step_four, viewGroup, attachToRoot);
        // Ids and constructor arguments share one order: views[0] is initialsLayout, bound here as
        // a TextView, and views[4] is the total amount.
        int[] ids = {R.id.initialsLayout, R.id.nameTextView, R.id.beneficiaryRefTextView, R.id.ownStatementRefTextView, R.id.totalAmountTextView};
        TextView[] views = new TextView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = (TextView) AppUtils.findChildViewById(ids[i], inflate);
            // The first id that finds no view ends the loop with a NullPointerException naming it.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(ids[i])));
            }
        }
        // Every lookup succeeded by this point, so none of the five fields is null.
        return new FragmentPayBeneficiaryStepFourBinding((LinearLayout) inflate, views[0], views[1], views[2], views[3], views[4]);
    }
}
