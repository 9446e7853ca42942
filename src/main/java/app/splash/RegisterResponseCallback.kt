/*
 * Handles the Retrofit reply to a mobile-device verification for AlternateVerificationFragment and
 * passes the outcome to the UI thread through the fragment's activity. A non-2xx status goes to
 * VerificationErrorRunnable with kind 0, and a 2xx body that carries an error goes there with kind
 * 1. Otherwise the call result, identity number and cell number from the reply are saved with the
 * client number typed into the fragment, and FragmentResultRunnable advances the flow. A transport
 * failure shows the generic error dialog through kind 0.
 */
package app.splash

import retrofit2.Call
import retrofit2.Response
import za.co.zaldetec.finbond.models.KeyModel
import za.co.zaldetec.finbond.models.ResponseWrapperModel
import za.co.zaldetec.finbond.models.request_and_responses.VerifyMobileDeviceAdvisoryModel
import za.co.zaldetec.finbond.utilities.ErrorUtils

/** The reply of VerifyMobileDevice. */
private typealias VerificationReply = ResponseWrapperModel<VerifyMobileDeviceAdvisoryModel, KeyModel, Any>

class RegisterResponseCallback(val fragment: AlternateVerificationFragment) : retrofit2.Callback<VerificationReply> {
    override fun onResponse(call: retrofit2.Call<VerificationReply>, rawResponse: Response<VerificationReply>?) {
        if (rawResponse != null && !rawResponse.isSuccessful) {
            val error = ErrorUtils.parseError(rawResponse)
            fragment.activity?.runOnUiThread(VerificationErrorRunnable(fragment,  error, 0))

        } else if (rawResponse?.body()?.error != null) {
            // A 2xx reply that carries an Error shows the dialog with kind 1.
            val error = ErrorUtils.parseError(rawResponse)
            fragment.activity?.runOnUiThread(VerificationErrorRunnable(fragment, error, 1))

        } else {

            // If the fragment's preferencesHelper is null, nothing is saved, but the next step is
            // still shown.
            fragment.preferencesHelper?.let { preferencesHelper ->
                val callResult = rawResponse?.body()?.processed?.advisory?.callResult
                val identityNumber = rawResponse?.body()?.processed?.key?.identityNumber
                val cellNumber = rawResponse?.body()?.processed?.key?.cellNumber
                val clientNumber = fragment.binding!!.noteInput.text.toString()

                preferencesHelper.setValues(
                    listOf(
                        Pair("zzzv", callResult),
                        Pair("zzzx", identityNumber),
                        Pair("zzzw", cellNumber),
                        Pair("zzyy", clientNumber)
                    )
                )
            }

            fragment.activity?.runOnUiThread(FragmentResultRunnable(fragment, 1))
        }
    }

    override fun onFailure(call: Call<VerificationReply>, t: Throwable) {
        // If the fragment has no activity, nothing is shown.
        fragment.activity?.runOnUiThread(FragmentResultRunnable(fragment, 0))
    }
}
