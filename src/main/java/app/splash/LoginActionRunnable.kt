/*
 * Holds the two outcomes a LoginFragment hands off. Mode 0 hides loading and shows a generic,
 * non-cancelable error dialog. Any other mode replaces the splash activity with the dashboard.
 */
package app.splash

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import app.payment.DialogClickListener
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_dashboard.BottomNavigationActivity
import za.co.zaldetec.finbond.feature_splash.SplashActivity

/**
 * Shows the generic error dialog (mode 0) or opens the dashboard for [LoginFragment].
 */
internal class LoginActionRunnable(private val owner: LoginFragment, private val mode: Int) :
    Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                (owner.listener as SplashActivity?)?.hideLoading()
                owner.context?.let {
                    AlertDialog.Builder(it).apply {
                        setTitle(R.string.error)
                        setMessage(R.string.generic_error)
                        setCancelable(false)
                        setIcon(R.drawable.ic_finbond_logo_icon)
                    }
                        .setPositiveButton(R.string.okay, DialogClickListener(20))
                        .show()
                }
            }
            else -> { // Start BottomNavigationActivity
                // owner.activity is the context for this explicit intent. Fragment.startActivity
                // throws IllegalStateException if the fragment is no longer attached.
                owner.startActivity(
                    Intent(
                        owner.activity, BottomNavigationActivity::class.java
                    )
                )
                // Finishing the host after the start drops the splash screen from the back stack,
                // so Back from the dashboard does not return to login.
                owner.activity?.finish()
            }
        }
    }
}
