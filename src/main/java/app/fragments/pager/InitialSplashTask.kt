/*
 * Runnable that either reports a generic error or moves on from the initial splash screen to
 * SplashActivity, depending on action. Action 0 hides the loading spinner and shows a
 * non-cancelable dialog whose OK button uses DialogClickListener code 13. Any other value starts
 * SplashActivity and finishes this activity.
 */
package app.fragments.pager

import android.content.Intent
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import app.payment.DialogClickListener
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_splash.InitialSplashActivity
import za.co.zaldetec.finbond.feature_splash.SplashActivity

class InitialSplashTask(
    val activity: InitialSplashActivity,
    val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                activity.binding.loadingLayout.progressBar.visibility = ProgressBar.GONE

                val alertDialog = AlertDialog.Builder(activity)
                alertDialog.setTitle(R.string.error)
                alertDialog.setMessage(R.string.generic_error)
                alertDialog.setCancelable(false)
                alertDialog.setIcon(R.drawable.ic_finbond_logo_icon)

                alertDialog.setPositiveButton(R.string.okay, DialogClickListener(13))

                alertDialog.show()
            }
            else -> {
                val intent = Intent(activity, SplashActivity::class.java)
                activity.startActivity(intent)
                // Finishing takes the initial splash off the back stack, so Back from
                // SplashActivity does not return to it.
                activity.finish()
            }
        }
    }
}
