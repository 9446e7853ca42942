/*
 * Binds content_splash from an existing view. The splash pager, the PIN link and the dots
 * indicator are looked up in turn under it, and the first one missing stops binding with an
 * exception that names it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.coroutines.AppUtils;
import za.co.zaldetec.finbond.R;

/**
 * Binding of content_splash: the pager of splash pages, the PIN link and the dots indicator.
 */
public final class ContentSplashBinding {
    public final ConstraintLayout root;
    public final ViewPager splashViewPager;
    public final TextView pinLinkTextView;
    public final TabLayout dotsTabLayout;

    public ContentSplashBinding(ConstraintLayout root, ViewPager splashViewPager, TextView pinLinkTextView, TabLayout dotsTabLayout) {
        this.root = root;
        this.splashViewPager = splashViewPager;
        this.pinLinkTextView = pinLinkTextView;
        this.dotsTabLayout = dotsTabLayout;
    }

    public static ContentSplashBinding bind(View view) {
        // id is reassigned before each lookup, so the throw below names the view just searched.
        int id = R.id.splashViewPager;
        ViewPager pager = (ViewPager) AppUtils.findChildViewById(id, view);
        if (pager != null) {
            id = R.id.pinLinkTextView;
            TextView pinLink = (TextView) AppUtils.findChildViewById(id, view);
            if (pinLink != null) {
                id = R.id.dotsTabLayout;
                TabLayout dots = (TabLayout) AppUtils.findChildViewById(id, view);
                if (dots != null) {
                    // The view passed in must itself be a ConstraintLayout, or the cast throws
                    // ClassCastException.
                    return new ContentSplashBinding((ConstraintLayout) view, pager, pinLink, dots);
                }
            }
        }
        // Example: with the pager found but pinLinkTextView absent, dotsTabLayout is never
        // searched and the message names pinLinkTextView.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
