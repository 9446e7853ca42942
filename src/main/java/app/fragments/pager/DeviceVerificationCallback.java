/*
 * Handles the result of a device-verification request for the splash screen and hands each outcome
 * to the activity's UI thread. A network failure posts InitialSplashTask with variant 0. A
 * successful reply that carries an error posts an error dialog with variant 0. A clean success
 * stores the advisory call result as the user status, then posts InitialSplashTask with variant 1.
 * An unsuccessful HTTP status posts an error dialog built by ErrorUtils.parseError with variant 1.
 */
package app.fragments.pager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import za.co.zaldetec.finbond.feature_splash.InitialSplashActivity;
import za.co.zaldetec.finbond.models.ProcessedModel;
import za.co.zaldetec.finbond.models.ResponseWrapperModel;
import za.co.zaldetec.finbond.models.request_and_responses.VerifyMobileDeviceAdvisoryModel;
import za.co.zaldetec.finbond.utilities.ErrorUtils;
import za.co.zaldetec.finbond.utilities.PreferencesHelper;

public final class DeviceVerificationCallback implements Callback {
    public final InitialSplashActivity activity;

    public DeviceVerificationCallback(InitialSplashActivity initialSplashActivity) {
        this.activity = initialSplashActivity;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        this.activity.runOnUiThread(new InitialSplashTask(this.activity, 0));
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Stays null when the body, its processed part or its advisory is missing, so the user
        // status is then saved as null.
        String callResult = null;
        if (response.isSuccessful()) {
            ResponseWrapperModel responseWrapperModel = (ResponseWrapperModel) response.body();
            if ((responseWrapperModel != null ? responseWrapperModel.getError() : null) != null) {
                this.activity.runOnUiThread(new InitialSplashErrorDialogTask(this.activity, responseWrapperModel != null ? responseWrapperModel.getError() : null, 0));
                return;
            }
            PreferencesHelper preferencesHelper = this.activity.getPreferencesHelper();
            if (responseWrapperModel != null) {
                ProcessedModel processed = responseWrapperModel.getProcessed();
                if (processed != null) {
                    VerifyMobileDeviceAdvisoryModel advisory = (VerifyMobileDeviceAdvisoryModel) processed.getAdvisory();
                    if (advisory != null) {
                        callResult = advisory.getCallResult();
                    }
                }
            }
            // Written before InitialSplashTask is posted, so the status is already saved when that
            // task runs.
            preferencesHelper.setUserStatus(callResult);
            this.activity.runOnUiThread(new InitialSplashTask(this.activity, 1));
            return;
        }
        this.activity.runOnUiThread(new InitialSplashErrorDialogTask(this.activity, ErrorUtils.parseError(response), 1));
    }
}
