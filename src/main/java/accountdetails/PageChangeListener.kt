/*
 * On each page change it finds the tab by position in the pager adapter's fragments list. If that
 * tab has a view and is an AccountDetailsContract, it calls loadAccountData.
 */
package accountdetails

import androidx.viewpager.widget.ViewPager
import app.ui.adapters.DashboardPagerAdapter

/**
 * Follows the dashboard's tabs: the tab that is selected reads the account again from the dashboard.
 * [page] is the page last selected.
 */
class PageChangeListener(var page: Int, private val dashboard: DashboardFragment) : ViewPager.OnPageChangeListener {
    override fun onPageSelected(position: Int) {
        // page is updated before the lookup, so it changes even when no tab is found.
        page = position
        val adapter = dashboard.binding?.content?.dashboardViewPager?.adapter as? DashboardPagerAdapter ?: return
        val tab = adapter.fragments.getOrNull(position)
        if (tab?.view != null) (tab as? AccountDetailsContract)?.loadAccountData()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}
