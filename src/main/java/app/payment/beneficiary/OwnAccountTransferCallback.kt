/*
 * Maps the outcome of an own-account transfer call to a dialog shown through runOnUiThread. A
 * transport failure shows TransferResultDialog kind 1 (generic error), and a non-2xx response
 * shows TransferErrorDialog kind 0. A 2xx response whose body carries an error shows
 * TransferErrorDialog kind 1, and anything else shows TransferResultDialog kind 0 (success).
 */
package app.payment.beneficiary

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import za.co.zaldetec.finbond.feature_payment.OwnAccountTransfer
import za.co.zaldetec.finbond.models.ResponseWrapperModel
import za.co.zaldetec.finbond.models.request_and_responses.OwnAccountTransferRequest
import za.co.zaldetec.finbond.utilities.ErrorUtils

class OwnAccountTransferCallback(private val transfer: OwnAccountTransfer) : Callback<ResponseWrapperModel<Any, OwnAccountTransferRequest, Any>> {

    override fun onFailure(call: Call<ResponseWrapperModel<Any, OwnAccountTransferRequest, Any>>, t: Throwable) {
        transfer.runOnUiThread(TransferResultDialog(transfer, 1))
    }

    override fun onResponse(call: Call<ResponseWrapperModel<Any, OwnAccountTransferRequest, Any>>, response: Response<ResponseWrapperModel<Any, OwnAccountTransferRequest, Any>>) {
        if (!response.isSuccessful) {
            val model = ErrorUtils.parseError(response)
            transfer.runOnUiThread(TransferErrorDialog(transfer, model, 0))
            return
        }
        val body = response.body()
        // A null body has no error to read, so it falls through to the success dialog.
        if (body?.error != null) {
            val model = ErrorUtils.parseError(response)
            transfer.runOnUiThread(TransferErrorDialog(transfer, model, 1))
            return
        }
        transfer.runOnUiThread(TransferResultDialog(transfer, 0))
    }
}
