/*
 * Passes the base context through the application class's localized helper before it is attached.
 * Resources are resolved from this base context, so extending activities load them in the picked
 * language.
 */
package base

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import za.co.zaldetec.finbond.FinbondApplication

/** The activity the app's screens extend: shown in the language the user picked. */
open class PaymentBaseActivity : AppCompatActivity() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(FinbondApplication.localized(newBase))
    }
}
