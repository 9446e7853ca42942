package accountdetails

import za.co.zaldetec.finbond.models.request_and_responses.GetAccountDataModel

/** A tab of the dashboard that shows the selected account. */
interface AccountDetailsContract {
    /** Reads the account again from the parent, when the tab is selected. */
    fun loadAccountData()

    /** The parent loaded the account: show it. */
    fun bindAccountDetails(accountName: String?, accountData: GetAccountDataModel?, accountNumber: String?)
}
