// Compile stand-in kept by the payments branch until the owning area's real class is in the build: delete this file then.
package za.co.zaldetec.finbond.feature_payment

import base.PaymentBaseActivity
import za.co.zaldetec.finbond.models.SessionModel
import za.co.zaldetec.finbond.models.request_and_responses.AddOnceOffPaymentRequestModel

class OnceOffPaymentActivity : PaymentBaseActivity() {
    var branchCode: String? = null
    var bankName: String? = null
    var amount: String? = null
    var payeeBank: String? = null
    var paymentReference: String? = null
    val sessionModel: SessionModel? = null
    fun submitPayment(request: AddOnceOffPaymentRequestModel) {}
}
