/*
 * Handles the reply to the account-holder lookup for BeneficiaryStepOneFragment and turns each
 * outcome into a Runnable posted to the fragment's activity UI thread. An HTTP failure goes to
 * ErrorDialogRunnable variant 2, and a body whose wrapper carries an error goes to variant 3. On
 * success the list is stored on the fragment before AccountSpinnerRunnable mode 1 reads it.
 */
package app.payment

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import za.co.zaldetec.finbond.models.ResponseWrapperModel
import za.co.zaldetec.finbond.models.request_and_responses.ListAccountHolderModel
import za.co.zaldetec.finbond.utilities.ErrorUtils

internal class AccountHolderCallback<T>(private val fragment: BeneficiaryStepOneFragment): Callback<T> {

	override fun onResponse(call: Call<T>, response: Response<T>) {

		if(!response.isSuccessful) {

			val parseError = ErrorUtils.parseError(response)

			fragment.activity?.runOnUiThread(
				ErrorDialogRunnable(fragment, parseError, 2)
			)

			return
		}

		val responseWrapper = response.body() as ResponseWrapperModel<*, *, *>?

		if (responseWrapper?.error != null) {

			val parseError = ErrorUtils.parseError(response)

			fragment.activity?.runOnUiThread(
				ErrorDialogRunnable(fragment, parseError, 3)
			)

		} else {

			// This must be set before mode 1 is posted, because that runnable reads
			// selectedAccount when it runs. A null body or null data stores null, which the
			// spinner shows as an empty list.
			fragment.selectedAccount = (response.body() as ResponseWrapperModel<*, *, *>?)?.processed?.data as ListAccountHolderModel?

			fragment.activity?.runOnUiThread(
				AccountSpinnerRunnable(fragment, 1)
			)
		}
	}

	/**
	 * A transport failure has no response to parse, so mode 2 shows the generic error dialog.
	 */
	override fun onFailure(call: Call<T>, t: Throwable) {

		fragment.activity?.runOnUiThread(
			AccountSpinnerRunnable(fragment, 2)
		)
	}
}
