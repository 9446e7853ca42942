/*
 * Reacts to the outcome of a single Dexter permission request for one of two screens, chosen by
 * variant: 0 means the owner is an InitialSplashActivity, and any other value means an
 * AlternateVerificationFragment. A grant saves the device id from AppUtils.getDeviceId into
 * preferences and then resumes that screen's flow. A denial shows a rationale dialog that cannot
 * be cancelled. A rationale request lets Dexter continue. The owner is cast inside each callback,
 * so a variant that does not match the owner fails with a ClassCastException.
 */
package app.fragments.pager;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.coroutines.AppUtils;

import app.payment.DialogClickListener;

import app.splash.AlternateVerificationFragment;

import za.co.zaldetec.finbond.R;
import za.co.zaldetec.finbond.feature_splash.InitialSplashActivity;
import za.co.zaldetec.finbond.utilities.PreferencesHelper;

public final class PermissionHandler implements PermissionListener {
    // 0: owner is an InitialSplashActivity, otherwise an AlternateVerificationFragment
    public final int variant;
    public final Object owner;

    public PermissionHandler(int variant, Object owner) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override // com.karumi.dexter.listener.single.PermissionListener
    public final void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
        switch (this.variant) {
            case 0:
                InitialSplashActivity initialSplashActivity = (InitialSplashActivity) this.owner;
                AlertDialog.Builder builder = new AlertDialog.Builder(initialSplashActivity);
                builder.setTitle(R.string.permission_denied);
                builder.setMessage(R.string.permission_rationale);
                builder.setCancelable(false);
                // The OK button is the only way out of the dialog; for the activity screen its
                // listener is created with code 10.
                builder.setPositiveButton(R.string.okay, new DialogClickListener(10));
                builder.show();
                return;
            default:
                // getContext returns null once the fragment is detached; in that case no dialog is
                // shown and the denial is dropped.
                Context context = ((AlternateVerificationFragment) this.owner).getContext();
                if (context != null) {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                    dialogBuilder.setTitle(R.string.permission_denied);
                    dialogBuilder.setMessage(R.string.permission_rationale);
                    dialogBuilder.setCancelable(false);
                    // Same dialog as the activity branch, but the OK listener gets code 27.
                    dialogBuilder.setPositiveButton(R.string.okay, new DialogClickListener(27));
                    dialogBuilder.show();
                    return;
                }
                return;
        }
    }

    @Override // com.karumi.dexter.listener.single.PermissionListener
    public final void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
        AppCompatActivity appCompatActivity = null;
        switch (this.variant) {
            case 0:
                InitialSplashActivity initialSplashActivity = (InitialSplashActivity) this.owner;
                initialSplashActivity.getPreferencesHelper().setDeviceIdentifier(AppUtils.getDeviceId(initialSplashActivity));
                // The id is saved first, and only then is the splash flow resumed through the
                // static continueAfterPermission.
                InitialSplashActivity.continueAfterPermission(initialSplashActivity);
                return;
            default:
                AlternateVerificationFragment alternateVerificationFragment = (AlternateVerificationFragment) this.owner;
                PreferencesHelper preferencesHelper = alternateVerificationFragment.preferencesHelper;
                // With no preferences helper the id is not saved, but validateAndSubmit below
                // still runs.
                if (preferencesHelper != null) {
                    FragmentActivity activity = alternateVerificationFragment.getActivity();
                    if (activity instanceof AppCompatActivity) {
                        appCompatActivity = (AppCompatActivity) activity;
                    }
                    // If the host is not an AppCompatActivity, or getActivity returns null because
                    // the fragment is detached, null is stored as the device identifier.
                    preferencesHelper.setDeviceIdentifier(appCompatActivity != null ? AppUtils.getDeviceId(appCompatActivity) : null);
                }
                alternateVerificationFragment.validateAndSubmit();
                return;
        }
    }

    @Override // com.karumi.dexter.listener.single.PermissionListener
    public final void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
        switch (this.variant) {
            case 0:
                // Neither branch shows a rationale of its own; the token is told to continue so
                // Dexter goes on with the request, and a null token leads to no action.
                if (permissionToken != null) {
                    permissionToken.continuePermissionRequest();
                    return;
                }
                return;
            default:
                if (permissionToken != null) {
                    permissionToken.continuePermissionRequest();
                    return;
                }
                return;
        }
    }
}
