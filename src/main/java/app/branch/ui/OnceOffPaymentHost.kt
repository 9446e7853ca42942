package app.branch.ui

import za.co.zaldetec.finbond.feature_payment.OnceOffPaymentActivity

/** The once-off payment's steps reach their host, the once-off payment activity, under this name. */
typealias OnceOffPaymentHost = OnceOffPaymentActivity
