/*
 * Maps a settings option number to an intent and starts it from the tapped view's context. The
 * first three numbers open app screens; the rest build a browser chooser for a web page.
 */
package listeners

import android.content.Intent
import android.net.Uri
import android.view.View
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_payment.PayBeneficiaryActivity
import za.co.zaldetec.finbond.feature_profile.ChangeMobilePinActivity
import za.co.zaldetec.finbond.feature_transactions.TransactionsActivity

/**
 * The settings menu's buttons: 1 account management (the accounts list), 2 beneficiary management, 3 login
 * security (the PIN change), 4 the terms and conditions and 5 the website, both in a browser.
 */
class OptionClickListener(private val option: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val context = v.context
        // Every number outside 1 to 4, not only 5, opens the second web page.
        val intent = when (option) {
            1 -> Intent(context, TransactionsActivity::class.java)
            2 -> Intent(context, PayBeneficiaryActivity::class.java)
            3 -> Intent(context, ChangeMobilePinActivity::class.java)
            4 -> browser(v, "https://www.company.example/page13.html")
            else -> browser(v, "https://www.lender.example/page6.html")
        }
        context.startActivity(intent)
    }

    /**
     * The chooser asks the user to pick a browser on each tap, titled with the browser_select
     * text.
     */
    private fun browser(v: View, url: String): Intent =
        Intent.createChooser(Intent(Intent.ACTION_VIEW, Uri.parse(url)), v.resources.getText(R.string.browser_select))
}
