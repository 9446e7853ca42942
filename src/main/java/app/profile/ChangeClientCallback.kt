/*
 * Turns the outcome of the change-client call into feedback on ProfileHolderFragment. A transport
 * failure shows a generic error dialog right here. An unsuccessful HTTP status posts
 * UiUpdateRunnable type 0, and a body carrying an error posts ErrorDialogRunnable type 0. Any
 * other reply stores cellNumber in preferences and posts UiUpdateRunnable type 1. Outside
 * onFailure, each UI step goes through activity.runOnUiThread, so nothing runs when the fragment
 * has no activity, not even the progress hide.
 */
package app.profile

import android.app.Activity
import androidx.activity.createAlertDialog
import androidx.appcompat.app.AlertDialog
import app.payment.DialogClickListener
import app.progress.ProgressHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.models.ErrorModel
import za.co.zaldetec.finbond.models.KeyModel
import za.co.zaldetec.finbond.models.ResponseWrapperModel
import za.co.zaldetec.finbond.utilities.ErrorUtils

/**
 * Handles the result of the change-client request started by ProfileClickListener type 1. Every
 * path hides progress; a clean reply stores the cell number that was sent.
 */
class ChangeClientCallback(private val fragment: ProfileHolderFragment, private val cellNumber: String?) : Callback<ResponseWrapperModel<Any, KeyModel, Any>> {

    override fun onFailure (call: Call<ResponseWrapperModel<Any, KeyModel, Any>>, t: Throwable) {
        // Progress is hidden before the activity check, so it goes away even when the fragment is
        // detached and no dialog can be shown.
        ProgressHelper.hideProgress(fragment)
        val activity = fragment.activity
        if (activity != null) {
            fragment.context?.let { context ->
                val builder: AlertDialog.Builder =
                    createAlertDialog(
                        context, R.string.
                        error_occurred, R.string.
                        generic_error, false, R.drawable.ic_finbond_logo_icon
                    )
                builder.setPositiveButton(R.string.
                    okay, DialogClickListener(4))
                builder.show()
            }
        }
    }

    override fun onResponse(call: Call<ResponseWrapperModel<Any, KeyModel, Any>>, response: Response<ResponseWrapperModel<Any, KeyModel, Any>>) {
        // The body is read before the status check and is null for unsuccessful responses, so res
        // may be null.
        val res = response.body()
        if(!response.isSuccessful) {
            val activity: Activity? = fragment.activity
            activity?.runOnUiThread(UiUpdateRunnable(
                fragment, 0)
            )
            return
        }
        // A successful status with a null body leaves res null, so res?.error is null and the
        // reply counts as a success that stores the number. ErrorUtils parses the whole response
        // rather than res.error.
        if(res?.error != null) {
            val errorModel: ErrorModel? = ErrorUtils.parseError(response)
            val activity: Activity? = fragment.activity
            activity?.runOnUiThread(ErrorDialogRunnable(fragment, errorModel, 0))
        } else {
            fragment.preferencesHelper?.setValues(listOf(Pair("zzzw", cellNumber)))
            val activity: Activity? = fragment.activity
            activity?.runOnUiThread(UiUpdateRunnable(
                fragment, 1))
        }
    }

}
