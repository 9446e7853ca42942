package app.fragments.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.d1_2
import androidx.fragment.app.v0_2

/**
 * Each page is the fragment at the same index in the list, and the page count is the list size.
 */
class FragmentListPagerAdapter(supportFragmentManager: v0_2, fragmentList: List<Fragment>)
    : d1_2(supportFragmentManager) {
    val fragments = fragmentList
    override fun l(position: Int): Fragment {
        return fragments[position]
    }

    override fun c(): Int {
        return fragments.size
    }
}
