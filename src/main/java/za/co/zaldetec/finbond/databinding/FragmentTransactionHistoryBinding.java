/*
 * Holds the transaction history views: a pair of views for each date and the list of transactions
 * below them. Each date pairs its edit text with the TextInputLayout around it, where hints and
 * errors show. Nothing here inflates or looks views up; the caller of the constructor supplies
 * them all.
 */
package za.co.zaldetec.finbond.databinding;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Layout fragment_transaction_history: the from and to dates and the list of transactions between them.
 */
public final class FragmentTransactionHistoryBinding {

    public final NestedScrollView root;
    public final TextInputEditText dateFromEditText;
    public final TextInputLayout dateFromTextInputLayout;
    public final TextInputEditText dateToEditText;
    public final TextInputLayout dateToTextInputLayout;
    public final RecyclerView transactionsRecyclerView;

    public FragmentTransactionHistoryBinding(NestedScrollView root, TextInputEditText dateFromEditText,
            TextInputLayout dateFromTextInputLayout, TextInputEditText dateToEditText,
            TextInputLayout dateToTextInputLayout, RecyclerView transactionsRecyclerView) {
        this.root = root;
        this.dateFromEditText = dateFromEditText;
        this.dateFromTextInputLayout = dateFromTextInputLayout;
        this.dateToEditText = dateToEditText;
        this.dateToTextInputLayout = dateToTextInputLayout;
        this.transactionsRecyclerView = transactionsRecyclerView;
    }

    /**
     * Returns the scroll view that holds the whole layout, the same object as root.
     */
    public NestedScrollView getRoot() {
        return root;
    }
}
