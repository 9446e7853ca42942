package app.splash

import androidx.appcompat.app.v0_2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import za.co.zaldetec.finbond.utilities.ErrorUtils

class RegistrationCallback(private val splash: ExistingProfileFragment) : Callback<Any> {

    /**
     * All UI work goes through the fragment's activity; once detached, activity is null and the
     * result is dropped.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        splash.activity?.runOnUiThread(SplashTask(splash, 0))
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>?) {
        if (response != null && response.isSuccessful) {
            if(response.errorBody() != null) {
                val error = ErrorUtils.parseError(response)
                splash.activity?.runOnUiThread(v0_2(15, splash, error))
            }else{
                // The status is stored before the success task is posted.
                splash.preferences?.setUserStatus("REGISTERED")
                splash.activity?.runOnUiThread(SplashTask(splash, 1))
            }
        } else {
            splash.activity?.runOnUiThread(v0_2(16, splash, response))
        }
    }
}
