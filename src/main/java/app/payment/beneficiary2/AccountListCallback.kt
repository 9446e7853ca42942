/*
 * Routes the account-list reply to an AccountStepFragment by posting a runnable on its activity's
 * UI thread: a transport failure posts UiUpdateRunnable 2, an HTTP error posts ErrorDialogRunnable
 * 2, an error inside the wrapper body posts ErrorDialogRunnable 3, and success posts
 * UiUpdateRunnable 1.
 */
package app.payment.beneficiary2

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import za.co.zaldetec.finbond.models.ResponseWrapperModel
import za.co.zaldetec.finbond.models.request_and_responses.ListAccountHolderModel
import za.co.zaldetec.finbond.utilities.ErrorUtils

class AccountListCallback<T>(private val fragment: AccountStepFragment): Callback<T> {

	override fun onFailure(call: Call<T>, t: Throwable) {
		fragment.activity?.runOnUiThread(UiUpdateRunnable(fragment, 2))
	}

	override fun onResponse(call: Call<T>, response: Response<T>) {
		if (!response.isSuccessful) {
			fragment.activity?.runOnUiThread(ErrorDialogRunnable(fragment, ErrorUtils.parseError(response),
					2))
			return
		}

		val wrapper = response.body() as ResponseWrapperModel<*, *, *>?
		if (wrapper?.error != null) {
			fragment.activity?.runOnUiThread(ErrorDialogRunnable(fragment,
					ErrorUtils.parseError(response), 3))
		} else {
			// The account is stored before posting so that UiUpdateRunnable 1 reads the new list;
			// if the fragment has no activity, nothing is posted.
			fragment.account = (response.body() as ResponseWrapperModel<*, *, *>?)?.processed?.data as
					ListAccountHolderModel?
			fragment.activity?.runOnUiThread(UiUpdateRunnable(fragment, 1))
		}
	}
}
