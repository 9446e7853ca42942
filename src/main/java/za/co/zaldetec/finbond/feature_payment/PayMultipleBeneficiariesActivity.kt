package za.co.zaldetec.finbond.feature_payment

import base.PaymentBaseActivity
import za.co.zaldetec.finbond.models.request_and_responses.ListAccountDataModel

class PayMultipleBeneficiariesActivity : PaymentBaseActivity() {
    // Written by the shared account listener; the pay-several flow (payments area) fills this
    // activity in.
    var accountNumber: String? = null
    var selectedAccount: ListAccountDataModel? = null
}
