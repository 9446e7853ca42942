/*
 * Handles the account-limit reply for an AccountStepFragment. A transport failure posts
 * UiUpdateRunnable 0, an HTTP error posts ErrorDialogRunnable 0, and an error in the wrapper body
 * posts ErrorDialogRunnable 1. On success it hides progress, stores the daily amount of the first
 * account limit on the host activity and shows it, formatted, as the fragment's helper text.
 */
package app.payment.beneficiary2

import app.progress.ProgressHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import za.co.zaldetec.finbond.models.ResponseWrapperModel
import za.co.zaldetec.finbond.models.request_and_responses.ListAccountLimitDataModel
import app.coroutines.AppUtils
import za.co.zaldetec.finbond.feature_payment.PayMultipleBeneficiariesActivity
import za.co.zaldetec.finbond.utilities.ErrorUtils

class ErrorResponseCallback<T>(private val fragment: AccountStepFragment): Callback<T> {
	override fun onFailure(call: Call<T>, t: Throwable) {
		fragment.activity?.runOnUiThread(UiUpdateRunnable(fragment, 0))
	}

	override fun onResponse(call: Call<T>, response: Response<T>) {
		if (!response.isSuccessful) {
			fragment.activity?.runOnUiThread(ErrorDialogRunnable(fragment, ErrorUtils.parseError(response),
					0))
			return
		}

		val wrapper = response.body() as ResponseWrapperModel<*, *, *>?
		if (wrapper?.error != null) {
			fragment.activity?.runOnUiThread(ErrorDialogRunnable(fragment, ErrorUtils.parseError(response),
					1))
		} else {
			// Hiding progress and storing the limit both happen on the UI thread; the spinner is not
			// refilled here. The limit of several payments is the account's daily payment limit.
			fragment.activity?.runOnUiThread {
				ProgressHelper.hideProgress(fragment)
				// A missing body or data, or an empty accountLimit list, yields null; that clears
				// paymentLimit and the helper text, so validateAndProceed will not start payment.
				val limit = ((response.body() as ResponseWrapperModel<*, *, *>?)?.processed
						?.data as ListAccountLimitDataModel?)?.accountLimit?.firstOrNull()?.dailyLimitAmount
				(fragment.activity as? PayMultipleBeneficiariesActivity)?.paymentLimit = limit
				fragment.binding?.helperText?.text = limit?.let { AppUtils.formatCurrency(it) }
			}
		}
	}
}
