package za.co.zaldetec.finbond.feature_dashboard

import base.PaymentBaseActivity

class BottomNavigationActivity : PaymentBaseActivity()
