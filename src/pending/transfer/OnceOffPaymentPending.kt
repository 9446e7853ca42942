// NOT APP CODE: placeholder so that the transfer branch compiles accountdetails/DialogDismissListener.kt
// before the once-off area brings feature_payment/OnceOffPaymentActivity.kt into the build.
// Listed only in pom.xml's transfer markers; drop this folder when the once-off area lands.
package za.co.zaldetec.finbond.feature_payment

import base.PaymentBaseActivity

class OnceOffPaymentActivity : PaymentBaseActivity()
