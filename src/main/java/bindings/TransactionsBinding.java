/*
 * Which constructor ran decides which fields hold views; the rest are null for the whole life of
 * the object. Code that uses an instance must therefore know which layout built it, since reading
 * a field of the other layout gives null.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Two layouts share this class, one per constructor: a transaction row (row_layout_transaction_history) and the
 * account list of activity_transactions. The fields of the other layout stay null.
 */
public final class TransactionsBinding {

    /**
     * root is typed View because it holds a CardView for a row and a CoordinatorLayout for the
     * screen.
     */
    public final View root;
    public final TextView amountTextView;
    public final TextView dateTextView;
    public final TextView descriptionTextView;
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    public final RecyclerView transactionRecyclerView;
    public final ConstraintLayout transactionRecyclerViewProgressLayout;

    /**
     * Row form: root and the three text views are set, and the list, toolbar and progress fields
     * are null.
     */
    public TransactionsBinding(CardView root, TextView amountTextView, TextView dateTextView,
            TextView descriptionTextView, @SuppressWarnings("UnusedParameters") int layout) {
        this.root = root;
        this.amountTextView = amountTextView;
        this.dateTextView = dateTextView;
        this.descriptionTextView = descriptionTextView;
        this.collapsingToolbarLayout = null;
        this.transactionRecyclerView = null;
        this.transactionRecyclerViewProgressLayout = null;
    }

    /**
     * Screen form: the toolbar, list and progress layout are set, and the three text views are
     * null. In both forms the trailing int is never read.
     */
    public TransactionsBinding(CoordinatorLayout root, CollapsingToolbarLayout collapsingToolbarLayout,
            RecyclerView transactionRecyclerView, ConstraintLayout transactionRecyclerViewProgressLayout,
            @SuppressWarnings("UnusedParameters") int layout) {
        this.root = root;
        this.amountTextView = null;
        this.dateTextView = null;
        this.descriptionTextView = null;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.transactionRecyclerView = transactionRecyclerView;
        this.transactionRecyclerViewProgressLayout = transactionRecyclerViewProgressLayout;
    }

    public View getRoot() {
        return root;
    }
}
