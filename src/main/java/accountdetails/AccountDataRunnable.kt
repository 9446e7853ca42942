/*
 * Pushes the dashboard's stored account data into the tabs once it has been set on the fragment.
 */
package accountdetails

/**
 * The selected account's data arrived (the dashboard already holds it): hides the tabs' progress and shows the
 * account in every tab that has a view.
 */
class AccountDataRunnable(private val fragment: DashboardFragment, private val accountId: String) : Runnable {
    override fun run() {
        fragment.hideTabProgress()
        val data = fragment.accountData
        for (tab in fragment.childFragmentManager.fragments) {
            // A tab with no view is skipped; it reloads the account through loadAccountData when
            // it is next selected.
            if (tab is AccountDetailsContract && tab.view != null) {
                tab.bindAccountDetails(data?.accountName, data, accountId)
            }
        }
    }
}
