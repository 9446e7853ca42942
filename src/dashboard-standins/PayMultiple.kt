package za.co.zaldetec.finbond.feature_payment

import za.co.zaldetec.finbond.models.request_and_responses.AddClientBeneficiaryPaymentRequestModel

class OnceOffPaymentActivity : base.PaymentBaseActivity()
