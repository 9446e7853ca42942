/*
 * Inflates activity_initial_splash and wraps its loading overlay in a LayoutLoadingBinding. Only
 * loadingLayout is checked here; LayoutLoadingBinding.bind then checks for its progress bar and
 * throws if it is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.coroutines.AppUtils;
import za.co.zaldetec.finbond.R;

/**
 * Binding of activity_initial_splash: the logo and the loading overlay shown while the device is
 * checked.
 */
public final class ActivityInitialSplashBinding {
    public final ConstraintLayout root;
    public final LayoutLoadingBinding loadingLayout;

    public ActivityInitialSplashBinding(ConstraintLayout root, LayoutLoadingBinding loadingLayout) {
        this.root = root;
        this.loadingLayout = loadingLayout;
    }

    public static ActivityInitialSplashBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller places root itself.
        View view = inflater.inflate(R.layout.activity_initial_splash, null, false);
        View loading = AppUtils.findChildViewById(R.id.loadingLayout, view);
        if (loading == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.loadingLayout));
        }
        // The root must be a ConstraintLayout, and the loading view a FrameLayout for
        // LayoutLoadingBinding.bind, or the casts throw ClassCastException.
        return new ActivityInitialSplashBinding((ConstraintLayout) view, LayoutLoadingBinding.bind(loading));
    }
}
