/*
 * Binds one account row by looking up its four text views under a card root, and fails fast if any
 * of them is absent. bind walks an id table in the same order as the constructor's parameters, so
 * indexes 0 to 3 map to account number, balance, name and the extra line. The constructor is
 * private, so bind is the only way to build one.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.coroutines.AppUtils;
import za.co.zaldetec.finbond.R;

/**
 * Layout row_layout_account_view: one account of a list: its number, available balance, name and a line
 * the adapters clear.
 */
public final class RowLayoutAccountViewBinding {

    public final CardView root;
    public final TextView accountNumberTextView;
    public final TextView availableBalanceTextView;
    public final TextView accountNameTextView;
    public final TextView extraTextView;

    private RowLayoutAccountViewBinding(CardView root, TextView accountNumberTextView, TextView availableBalanceTextView,
            TextView accountNameTextView, TextView extraTextView) {
        this.root = root;
        this.accountNumberTextView = accountNumberTextView;
        this.availableBalanceTextView = availableBalanceTextView;
        this.accountNameTextView = accountNameTextView;
        this.extraTextView = extraTextView;
    }

    public CardView getRoot() {
        return root;
    }

    public static RowLayoutAccountViewBinding bind(View rootView) {
        // The order of this array must match the constructor call below. Adding a view means
        // adding its id here and a views[i] argument there.
        int[] ids = {R.id.accountNumberTextView, R.id.availableBalanceTextView, R.id.accountNameTextView, R.id.extraTextView};
        TextView[] views = new TextView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = (TextView) AppUtils.findChildViewById(ids[i], rootView);
            if (views[i] == null) {
                // getResourceName turns the int id into its resource name, so the message names
                // the view that is missing rather than a bare number.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // The cast requires the row's top view to be a CardView; any other root fails here with a
        // ClassCastException.
        return new RowLayoutAccountViewBinding((CardView) rootView, views[0], views[1], views[2], views[3]);
    }
}
