/*
 * A Runnable that hides progress, reads the account limits from a response and writes the first
 * non-null transaction limit, formatted, into the limit text.
 */
package app.branch.ui

import app.coroutines.AppUtils
import app.progress.ProgressHelper
import retrofit2.Response
import za.co.zaldetec.finbond.models.ResponseWrapperModel
import za.co.zaldetec.finbond.models.request_and_responses.ListAccountLimitDataModel

/**
 * Posted by GenericResponseCallback when the chosen account's limits arrive: the account's
 * transaction limit is shown in the limit text, which step one checks the amount against.
 */
class LimitLoadedTask(private val _fragment: OnceOffPaymentStepOneFragment,
    private val _response: Response<*>): Runnable {
    override fun run() {
        ProgressHelper.hideProgress(_fragment)
        val limits = ((_response.body() as ResponseWrapperModel<*, *, *>?)?.processed?.data
                as ListAccountLimitDataModel?)?.accountLimit
        // Example: limits whose transactionLimitAmount values are null and then "5000" show
        // "5,000.00". When no limit is non-null, or there is no data, the text is set to null and
        // cleared.
        val limit = limits?.firstOrNull { it.transactionLimitAmount != null }?.transactionLimitAmount
        // When binding is null the safe calls skip the write, so nothing is shown.
        _fragment.binding?.limitsTextView?.text = limit?.let { AppUtils.formatAmount(it) }
    }
}
