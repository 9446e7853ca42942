/*
 * Pages a fixed list of fragments by index, with a title for each.
 */
package app.ui.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class DashboardPagerAdapter(
    fm: FragmentManager,
    val fragments: List<Fragment>,
    val titles: List<CharSequence>
) : FragmentStatePagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int = fragments.size

    /**
     * Titles are indexed with fragment positions, so the list must be at least as long as the
     * fragment list.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }
}
