/*
 * Handles the result of a Retrofit call that changes an account limit, and posts every outcome to
 * the fragment's activity UI thread as a Runnable. A transport failure posts a DispatchRunnable.
 * An HTTP success whose wrapper carries an error posts ErrorDialogRunnable in mode 1. Any other
 * HTTP success posts LimitChangedRunnable with the limit model and the processed data. A non-2xx
 * response posts ErrorDialogRunnable in mode 0. If the fragment has no activity, nothing is
 * posted.
 */
package app.limits

import za.co.zaldetec.finbond.models.ErrorModel
import za.co.zaldetec.finbond.models.request_and_responses.ChangeAccountLimitDataModel
import za.co.zaldetec.finbond.models.request_and_responses.ListAccountLimitModel
import za.co.zaldetec.finbond.utilities.ErrorUtils

class AccountLimitCallback(
    val fragment: DailyLimitsFragment, val limitModel: ListAccountLimitModel?
) : retrofit2.Callback<LimitReply<ChangeAccountLimitDataModel>> {
    override fun onFailure(call: retrofit2.Call<LimitReply<ChangeAccountLimitDataModel>>, t: Throwable) {
        // The throwable is not passed on, so the UI step gets no detail about the failure.
        fragment.activity?.runOnUiThread(androidx.activity.DispatchRunnable(7, fragment))
    }

    override fun onResponse(
        call: retrofit2.Call<LimitReply<ChangeAccountLimitDataModel>>,
        response: retrofit2.Response<LimitReply<ChangeAccountLimitDataModel>>
    ) {
        if (response.isSuccessful) {
            // body() can be null on a 2xx response; then wrapper?.error is null and control
            // reaches the run branch, which passes null data to LimitChangedRunnable.
            response.body().let { wrapper ->
                wrapper?.error?.let {
                    // The dialog shows the model ErrorUtils builds from the response, not the
                    // wrapper's own error field.
                    val errorModel: ErrorModel? = ErrorUtils.parseError(response)

                    fragment.activity?.runOnUiThread(
                        ErrorDialogRunnable(
                            fragment,
                            errorModel,
                            1
                        )
                    )
                } ?: run {
                    fragment.activity?.runOnUiThread(
                        LimitChangedRunnable(
                            fragment, limitModel, response.body()?.processed?.data, 2
                        )
                    )
                }
            }
        } else {
            // The non-2xx path uses mode 0, which ErrorDialogRunnable pairs with
            // DialogClickListener(14) rather than 12.
            val errorModel: ErrorModel? = ErrorUtils.parseError(response)

            fragment.activity?.runOnUiThread(
                ErrorDialogRunnable(
                    fragment,
                    errorModel,
                    0
                )
            )
        }
    }
}
