/*
 * Gives the account tabs the selected account's number and data, held by their parent.
 */
package accountdetails

import za.co.zaldetec.finbond.models.request_and_responses.GetAccountDataModel

/** The parent of the account tabs: it holds the selected account and its data for them. */
interface AccountDataOwner {
    var accountData: GetAccountDataModel?
    var accountNumber: String?
}
