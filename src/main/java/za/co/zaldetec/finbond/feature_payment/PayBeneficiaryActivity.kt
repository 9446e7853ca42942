package za.co.zaldetec.finbond.feature_payment

import base.PaymentBaseActivity
import za.co.zaldetec.finbond.models.request_and_responses.AddClientBeneficiaryPaymentRequestModel

class PayBeneficiaryActivity : PaymentBaseActivity() {
    // Read and written by the shared account listener and duplicate dialog; the pay-beneficiary
    // flow (payments area) fills this activity in.
    var accountNumber: String? = null

    fun beneficiaryAddedSuccessfully() {}

    fun submitPayment(model: AddClientBeneficiaryPaymentRequestModel) {}
}
