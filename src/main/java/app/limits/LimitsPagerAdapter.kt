/*
 * Serves a fixed list of fragments and their tab titles to a ViewPager; mTitles must be at least
 * as long as mList, or getPageTitle throws.
 */
package app.limits

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

internal class LimitsPagerAdapter(fm: FragmentManager, private val mList: List<Fragment>, private val mTitles: List<String>) : FragmentPagerAdapter(fm) {
    override fun getItem(position: Int): Fragment = mList[position]

    override fun getCount(): Int = mList.size

    override fun getPageTitle(position: Int): CharSequence? = mTitles[position]
}
