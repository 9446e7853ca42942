/*
 * Turns the result of a once-off payment call into one of three dialogs posted to the UI thread. A
 * transport failure shows a generic error, an unsuccessful or error-carrying response shows an
 * error dialog built from the parsed error, and anything else shows success.
 */
package app.payment.beneficiary

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import za.co.zaldetec.finbond.feature_payment.OnceOffPaymentActivity
import za.co.zaldetec.finbond.models.ResponseWrapperModel
import za.co.zaldetec.finbond.models.request_and_responses.AddOnceOffPaymentRequestModel
import za.co.zaldetec.finbond.utilities.ErrorUtils

class OnceOffPaymentCallback<T>(
    private val activity: OnceOffPaymentActivity,
    private val request: AddOnceOffPaymentRequestModel
) : Callback<T> {
    override fun onFailure(call: Call<T>, t: Throwable) {
        activity.runOnUiThread(PaymentResultDialog(activity, 0))
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (!response.isSuccessful) {
            val model = ErrorUtils.parseError(response)
            activity.runOnUiThread(OnceOffPaymentErrorDialog(activity, model, request))
            return
        }
        // The cast assumes T is a ResponseWrapperModel. A null body skips the error branch and
        // counts as success.
        val body = response.body() as ResponseWrapperModel<*, *, *>?
        if (body?.error != null) {
            val model = ErrorUtils.parseError(response)
            activity.runOnUiThread(OnceOffPaymentErrorDialog(activity, model, null))
            return
        }
        activity.runOnUiThread(PaymentResultDialog(activity, 1))
    }
}
