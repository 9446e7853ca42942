/*
 * Runs when one payment of the batch succeeds: it hides the activity's progress, then hands the
 * request to the callback.
 */
package app.payment.beneficiary

import app.coroutines.AppUtils
import za.co.zaldetec.finbond.feature_payment.PayMultipleBeneficiariesActivity
import za.co.zaldetec.finbond.models.request_and_responses.AddClientBeneficiaryPaymentRequestModel

/** One payment of the review went through: the caller's callback gets its request. */
class PaymentSuccessRunnable(
    private val activity: PayMultipleBeneficiariesActivity,
    private val callback: Function1<Any?, Unit>?,
    private val model: AddClientBeneficiaryPaymentRequestModel
) : Runnable {
    override fun run() {
        AppUtils.hideProgress(activity)
        // With a null callback, only the progress is hidden.
        callback?.invoke(model)
    }
}
