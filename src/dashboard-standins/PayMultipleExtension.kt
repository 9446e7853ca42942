package accountdetails

import za.co.zaldetec.finbond.feature_payment.PayMultipleBeneficiariesActivity
import za.co.zaldetec.finbond.models.request_and_responses.AddClientBeneficiaryPaymentRequestModel

/** Stands for the member PayMultipleBeneficiariesActivity.addBeneficiaryPayment (payments area). */
fun PayMultipleBeneficiariesActivity.addBeneficiaryPayment(model: AddClientBeneficiaryPaymentRequestModel, callback: (Any?) -> Unit) {}
