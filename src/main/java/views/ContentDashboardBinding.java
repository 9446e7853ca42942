/*
 * Holds the dashboard content's views as final fields that the constructor sets once. Nothing here
 * looks views up or checks them, so the caller of the constructor must pass the real views.
 * getRoot returns the scroll view that wraps the tabs, the pager and the progress layout.
 */
package views;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * The dashboard's content (layout content_dashboard, included as R.id.content in fragment_dashboard):
 * the tabs, their pager and the progress shown over them while an account loads.
 */
public final class ContentDashboardBinding {

    public final NestedScrollView root;
    public final TabLayout tabLayout;
    public final ViewPager dashboardViewPager;
    public final ConstraintLayout tabLayoutProgressLayout;

    public ContentDashboardBinding(NestedScrollView root, TabLayout tabLayout, ViewPager dashboardViewPager,
            ConstraintLayout tabLayoutProgressLayout, @SuppressWarnings("UnusedParameters") int layout) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.dashboardViewPager = dashboardViewPager;
        this.tabLayoutProgressLayout = tabLayoutProgressLayout;
    }

    /**
     * Returns the same scroll view as the public root field.
     */
    public NestedScrollView getRoot() {
        return root;
    }

}
