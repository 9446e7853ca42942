/*
 * Handles the reply to a single beneficiary payment request. A network failure or a successful
 * reply runs PaymentResultRunnable on the UI thread, with code 1 or 0 in turn. A failed HTTP reply
 * that parses as a "W" error marks the request model as acknowledging a duplicate and runs
 * DuplicatePaymentRunnable. Other failed replies, and successful replies whose body carries an
 * error, hide the progress and show the parsed message in a snackbar.
 */
package app.payment.beneficiary

import app.coroutines.AppUtils
import com.google.android.material.snackbar.Snackbar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_payment.PayBeneficiaryActivity
import za.co.zaldetec.finbond.models.ResponseWrapperModel
import za.co.zaldetec.finbond.models.request_and_responses.AddClientBeneficiaryPaymentRequestModel
import za.co.zaldetec.finbond.utilities.ErrorUtils

class PayBeneficiaryCallback<T>(val activity: PayBeneficiaryActivity, val model: AddClientBeneficiaryPaymentRequestModel) : Callback<T> {

    override fun onFailure(call: Call<T>, t: Throwable) {
        activity.apply { runOnUiThread(PaymentResultRunnable(activity, 1)) }
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {

        if (!response.isSuccessful) {
            val errorResponse = ErrorUtils.parseError(response)

            // A duplicate warning asks whether to pay again, acknowledged.
            if (errorResponse?.errorType == "W") {
                // The flag is set on the same model instance that is passed to
                // DuplicatePaymentRunnable.
                model.isAcknowledgeDuplicate = true
                activity.runOnUiThread(DuplicatePaymentRunnable(activity, model, 1))
                return
            }
            activity.runOnUiThread({
                                       AppUtils.hideProgress(activity)
                                       errorResponse?.run {
                                           Snackbar.make(activity.getRootMainContainer(), errorMessage ?: "", Snackbar.LENGTH_INDEFINITE).apply {
                                               // This overrides LENGTH_INDEFINITE, so the snackbar
                                               // hides after 3000 ms.
                                               setDuration(3000)

                                               show()
                                           }

                                       }
                                   })
        } else {
            // A null body leaves responseModel null, skips the error branch and goes on to the
            // success result.
            val responseModel = response.body() as ResponseWrapperModel<*, *, *>?

            responseModel?.error?.run {
                val errorResponse = ErrorUtils.parseError(response)
                activity.runOnUiThread({
                                           AppUtils.hideProgress(activity)
                                           Snackbar.make(activity.getRootMainContainer(), errorResponse?.errorMessage ?: "",
                                                         Snackbar.LENGTH_INDEFINITE).apply {
                                               setDuration(3000)

                                               setAction(R.string.ok, { setDuration(0) })

                                               show()
                                           }

                                       })

                // Returning here stops the success result from running after an error in the body.
                return
            }

            activity.apply {
                runOnUiThread(PaymentResultRunnable(this, 0))
            }
        }
    }
}
