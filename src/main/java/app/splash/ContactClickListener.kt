/*
 * Opens an outside app from a button, picking the action by the mode fixed at construction. Mode 0
 * wraps a view intent for a fixed web page in a chooser titled with the browser-select string. Any
 * other mode, not just 1, opens the dialer.
 */
package app.splash

import android.content.Intent
import android.net.Uri
import android.view.View
import za.co.zaldetec.finbond.R

/**
 * Handles the website (mode 0) and call-centre buttons of [StepsNeededFragment].
 */
internal class ContactClickListener(private val owner: StepsNeededFragment, private val mode: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.lender.example/page6.html"))
                // createChooser lets the user pick a browser each time, instead of a saved default
                // opening the page.
                owner.startActivity(Intent.createChooser(intent, owner.resources.getText(R.string.browser_select)))
            }
            else -> {
                // ACTION_DIAL only fills the number into the dialer and the user still places the
                // call, so no call permission is needed.
                owner.startActivity(
                    Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse("tel:0800000000")
                    )
                )
            }
        }
    }
}
