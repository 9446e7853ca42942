/*
 * Handles the positive button of a payment confirmation dialog by closing the dialog and passing
 * the request model to the matching activity's submitPayment. The kind field picks the pair: 0
 * means a once-off payment, and any other value means a beneficiary payment.
 */
package app.payment.beneficiary

import android.content.DialogInterface
import android.os.Parcelable
import base.PaymentBaseActivity
import za.co.zaldetec.finbond.feature_payment.OnceOffPaymentActivity
import za.co.zaldetec.finbond.feature_payment.PayBeneficiaryActivity
import za.co.zaldetec.finbond.models.request_and_responses.AddClientBeneficiaryPaymentRequestModel
import za.co.zaldetec.finbond.models.request_and_responses.AddOnceOffPaymentRequestModel

class ConfirmPaymentListener(
    private val host: PaymentBaseActivity,
    private val model: Parcelable,
    private val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // host and model must match kind. For example, kind 0 with a PayBeneficiaryActivity host
        // fails the cast with ClassCastException before anything is submitted.
        when (kind) {
            0 -> {
                val activity = host as OnceOffPaymentActivity
                val specificModel = model as AddOnceOffPaymentRequestModel
                dialog.dismiss()
                activity.submitPayment(specificModel)
            }
            else -> {
                val activity = host as PayBeneficiaryActivity
                val specificModel = model as AddClientBeneficiaryPaymentRequestModel
                dialog.dismiss()
                activity.submitPayment(specificModel)
            }
        }
    }
}
