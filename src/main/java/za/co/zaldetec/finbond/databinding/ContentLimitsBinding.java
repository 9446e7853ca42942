/*
 * Binds the limits content's tab strip and its pager, both required. ActivityLimitsBinding calls
 * bind on the included content view.
 */
package za.co.zaldetec.finbond.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.coroutines.AppUtils;
import za.co.zaldetec.finbond.R;

/**
 * content_limits: the tabs and the pager of the limits screen.
 */
public final class ContentLimitsBinding {

    public final LinearLayout root;
    public final TabLayout tabs;
    public final ViewPager viewPager;

    public ContentLimitsBinding(LinearLayout root, TabLayout tabs, ViewPager viewPager) {
        super();

        this.root = root;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    public static ContentLimitsBinding bind(View view) {
        TabLayout tabs = (TabLayout) AppUtils.findChildViewById(R.id.tabs, view);
        ViewPager viewPager = (ViewPager) AppUtils.findChildViewById(R.id.viewPager, view);
        // Both views are looked up first, and if both are missing, the tabs' id is the one
        // reported in the NullPointerException.
        if (tabs == null || viewPager == null) {
            int id = tabs == null ? R.id.tabs : R.id.viewPager;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // The view passed in becomes the root and must be a LinearLayout.
        return new ContentLimitsBinding((LinearLayout) view, tabs, viewPager);
    }
}
