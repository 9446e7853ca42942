/*
 * Retrofit callback for one beneficiary payment that routes the result to a UI-thread runnable. An
 * unsuccessful status, or a body carrying an error, goes to ErrorDialogRunnable; any other
 * response goes to PaymentSuccessRunnable; a failure goes to ActivityResultRunnable type 3.
 */
package app.payment.beneficiary

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import za.co.zaldetec.finbond.feature_payment.PayMultipleBeneficiariesActivity
import za.co.zaldetec.finbond.models.ResponseWrapperModel
import za.co.zaldetec.finbond.models.request_and_responses.AddClientBeneficiaryPaymentRequestModel
import za.co.zaldetec.finbond.utilities.ErrorUtils

class PaymentResponseCallback<T>(private val callback: Function1<Any?, Unit>?, private val activity: PayMultipleBeneficiariesActivity, private val model: AddClientBeneficiaryPaymentRequestModel) :
    Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (!response.isSuccessful) {
            val errorModel = ErrorUtils.parseError(response)
            activity.runOnUiThread(ErrorDialogRunnable(activity, errorModel, model, callback))
            return
        }
        val responseWrapperModel = response.body() as ResponseWrapperModel<*, *, *>?
        if (responseWrapperModel?.error != null) {
            val errorModel = ErrorUtils.parseError(response)
            activity.runOnUiThread(ErrorDialogRunnable(activity, errorModel, model, callback))
        } else {
            activity.runOnUiThread(PaymentSuccessRunnable(activity, callback, model))
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        // Type 3 has no case of its own, so it takes the else branch and shows the generic error
        // dialog.
        activity.runOnUiThread(ActivityResultRunnable(activity, 3))
    }

}
