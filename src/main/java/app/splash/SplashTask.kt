/*
 * Runs on the UI thread to finish a registration attempt. A value of 0 hides the loading indicator
 * and shows a non-cancelable generic error dialog, while any other value hides it and tells the
 * activity that the device is activated.
 */
package app.splash

import androidx.activity.createAlertDialog
import app.payment.DialogClickListener
import za.co.zaldetec.finbond.R
import za.co.zaldetec.finbond.feature_splash.SplashActivity

class SplashTask(val splash: ExistingProfileFragment, val value: Int) : Runnable {

    override fun run() {
        when(value){
            0 -> {
                if (splash.listener != null)
                    (splash.listener as SplashActivity).hideLoading()
                // The dialog is skipped if the fragment lost its context while the request was
                // pending.
                if(splash.context != null){
                    val activationErrorDialog = createAlertDialog(splash.context!!, R.string.error, R.string.generic_error, false, R.drawable.ic_finbond_logo_icon)
                    activationErrorDialog.setPositiveButton(R.string.okay, DialogClickListener(17))
                    activationErrorDialog.show()
                }
            }
            else -> {
                if (splash.listener != null)
                    (splash.listener as SplashActivity).hideLoading()
                if (splash.listener != null)
                    (splash.listener as SplashActivity).onDeviceActivated()
            }
        }
    }
}
