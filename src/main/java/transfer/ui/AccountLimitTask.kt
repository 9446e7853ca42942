/*
 * Runs on the UI thread when the limit reply arrives. It hides progress, takes the first limit of
 * type LT001, stores it on the transfer host as an amount string, and shows it in currency format,
 * or shows a dash when there is no limit.
 */
package transfer.ui

import app.coroutines.AppUtils
import app.progress.ProgressHelper
import retrofit2.Response
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_payment.OwnAccountTransfer
import za.co.zaldetec.finbond.models.KeyModel
import za.co.zaldetec.finbond.models.ResponseWrapperModel
import za.co.zaldetec.finbond.models.request_and_responses.ListAccountLimitDataModel

/**
 * Shows the From account's transaction limit (LT001) once ListAccountLimit answers, and keeps it
 * on the host as a plain number for the amount check.
 */
class AccountLimitTask(
    private val fragment: OwnAccountTransferFragment,
    private val response: Response<ResponseWrapperModel<Any, KeyModel, ListAccountLimitDataModel>>
) : Runnable {
    override fun run() {
        ProgressHelper.hideProgress(fragment)
        // No body, no data, no list or no LT001 entry all give null, which clears the host's limit
        // and shows the dash string.
        val limit = response.body()?.processed?.data?.accountLimit
            ?.firstOrNull { it.transactionLimitType == "LT001" }?.transactionLimitAmount
        (fragment.activity as? OwnAccountTransfer)?.transferLimit = limit?.let { AppUtils.toAmountString(it) }
        fragment.binding?.limitTextView?.text = limit?.let { AppUtils.formatCurrency(it) }
            ?: fragment.context?.getString(R.string.dash)
    }
}
