package za.co.zaldetec.finbond.feature_payment

import base.PaymentBaseActivity

class OwnAccountTransfer : PaymentBaseActivity()
