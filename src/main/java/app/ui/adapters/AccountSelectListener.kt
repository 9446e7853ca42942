/*
 * Loads the tapped account on the DashboardFragment that owns the list, finding that fragment from
 * the tapped view.
 */
package app.ui.adapters

import accountdetails.DashboardFragment
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** A row of the dashboard's account list: loads that account on the dashboard that shows the list. */
class AccountSelectListener(private val adapter: AccountListAdapter, private val holder: AccountViewHolder) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val account = adapter.accounts?.getOrNull(holder.bindingAdapterPosition) ?: return
        // When the view's fragment is of another type, or the row has no position, nothing
        // happens.
        val dashboard = FragmentManager.findFragment<Fragment>(v) as? DashboardFragment ?: return
        DashboardFragment.fetchAccount(dashboard, account.accountNumber)
    }
}
