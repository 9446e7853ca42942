package za.co.zaldetec.finbond.feature_limits

import base.PaymentBaseActivity

class LimitsActivity : PaymentBaseActivity()
