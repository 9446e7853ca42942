/*
 * Retrofit callback for the multi-beneficiary payment call. It stores the returned results on the
 * activity and posts ActivityResultRunnable to the UI thread with type 0, 1 or 2.
 */
package app.payment.beneficiary

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import za.co.zaldetec.finbond.feature_payment.PayMultipleBeneficiariesActivity
import za.co.zaldetec.finbond.models.request_and_responses.MultipleBeneficiaryResponseWrapperModel

class BeneficiaryResponseCallback<T>(private val activity: PayMultipleBeneficiariesActivity) : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (!response.isSuccessful) {
            activity.runOnUiThread(ActivityResultRunnable(activity, 1))
            return
        }
        // T must be MultipleBeneficiaryResponseWrapperModel or this cast throws. The results are
        // assigned before type 2 is posted because that runnable reads them.
        val responseBody = response.body() as MultipleBeneficiaryResponseWrapperModel?
        activity.paymentResults = responseBody?.paymentResults
        activity.runOnUiThread(ActivityResultRunnable(activity, 2))
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        activity.runOnUiThread(ActivityResultRunnable(activity, 0))
    }

}
