package za.co.zaldetec.finbond.feature_profile

import base.PaymentBaseActivity

class ChangeMobilePinActivity : PaymentBaseActivity()
