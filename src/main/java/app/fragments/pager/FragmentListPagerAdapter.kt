/*
 * Pager adapter that serves a fixed, caller-given list of fragments by position. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches the resumed state.
 */
package app.fragments.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FragmentListPagerAdapter(supportFragmentManager: FragmentManager, fragmentList: List<Fragment>)
    : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    val fragments = fragmentList
    override fun getItem(position: Int): Fragment {
        // position must lie between 0 and getCount() - 1; the list is read directly, so other
        // values throw.
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }
}
