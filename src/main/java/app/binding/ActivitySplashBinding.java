/*
 * Inflates activity_splash and checks its content, page action button, language button and loading
 * overlay in that order, stopping at the first one missing. The content and overlay views then go
 * to ContentSplashBinding.bind and LayoutLoadingBinding.bind, which check their own children and
 * can throw for them too.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import app.coroutines.AppUtils;
import za.co.zaldetec.finbond.R;

/**
 * Binding of activity_splash: the page content, the page action and language buttons and the
 * loading overlay.
 */
public final class ActivitySplashBinding {
    public final ConstraintLayout root;
    public final ContentSplashBinding content;
    public final MaterialButton pageActionButton;
    public final MaterialButton languageButton;
    public final LayoutLoadingBinding loadingLayout;

    public ActivitySplashBinding(ConstraintLayout root, ContentSplashBinding content, MaterialButton pageActionButton,
                                 MaterialButton languageButton, LayoutLoadingBinding loadingLayout) {
        this.root = root;
        this.content = content;
        this.pageActionButton = pageActionButton;
        this.languageButton = languageButton;
        this.loadingLayout = loadingLayout;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the caller attaches root.
        View view = inflater.inflate(R.layout.activity_splash, null, false);
        // id tracks the current lookup, and every nested if falls through to one throw that names
        // it.
        int id = R.id.content;
        View content = AppUtils.findChildViewById(id, view);
        if (content != null) {
            id = R.id.pageActionButton;
            MaterialButton pageActionButton = (MaterialButton) AppUtils.findChildViewById(id, view);
            if (pageActionButton != null) {
                id = R.id.languageButton;
                MaterialButton languageButton = (MaterialButton) AppUtils.findChildViewById(id, view);
                if (languageButton != null) {
                    id = R.id.loadingLayout;
                    View loading = AppUtils.findChildViewById(id, view);
                    if (loading != null) {
                        // The nested binds run only after all four views are found, so a missing
                        // language button is reported before any missing child of content.
                        return new ActivitySplashBinding((ConstraintLayout) view, ContentSplashBinding.bind(content),
                                pageActionButton, languageButton, LayoutLoadingBinding.bind(loading));
                    }
                }
            }
        }
        // Example: with content and pageActionButton found but languageButton absent, id names
        // languageButton when this line runs.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
