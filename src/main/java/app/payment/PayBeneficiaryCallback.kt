/*
 * Handles the reply to the beneficiary payment request sent from BeneficiaryStepOneFragment. An
 * HTTP failure shows ErrorDialogRunnable variant 0, and a wrapper carrying an error shows variant
 * 1. On success the processed data is passed to the host activity as a ListAccountLimitDataModel,
 * which may be null. A transport failure shows the generic dialog of AccountSpinnerRunnable mode
 * 0.
 */
package app.payment

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import za.co.zaldetec.finbond.feature_payment.PayBeneficiaryActivity
import za.co.zaldetec.finbond.models.ResponseWrapperModel
import za.co.zaldetec.finbond.models.request_and_responses.ListAccountLimitDataModel
import za.co.zaldetec.finbond.utilities.ErrorUtils

internal class PayBeneficiaryCallback<T>(private val fragment: BeneficiaryStepOneFragment): Callback<T> {

	override fun onResponse(call: Call<T>, response: Response<T>) {

		if(!response.isSuccessful) {

			val parseError = ErrorUtils.parseError(response)

			fragment.activity?.runOnUiThread(
				ErrorDialogRunnable(fragment, parseError, 0)
			)

			return
		}

		val responseWrapper = response.body() as ResponseWrapperModel<*, *, *>?

		if (responseWrapper?.error != null) {

			val parseError = ErrorUtils.parseError(response)

			fragment.activity?.runOnUiThread(
				ErrorDialogRunnable(fragment, parseError, 1)
			)

		} else {

			// The activity is read again inside the UI-thread block. If it is not a
			// BeneficiaryHost by then, the success result is dropped without a message.
			fragment.activity?.runOnUiThread {

				(fragment.activity as? BeneficiaryHost)?.let {

					(it as PayBeneficiaryActivity).beneficiaryAddedSuccessfully(responseWrapper?.processed?.data as ListAccountLimitDataModel?)
				}
			}
		}
	}

	override fun onFailure(call: Call<T>, t: Throwable) {

		fragment.activity?.runOnUiThread(
			AccountSpinnerRunnable(fragment, 0)
		)
	}
}
