package app.limits

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.d1_2

/**
 * Pages and titles share an index, so both lists need the same length and order.
 */
internal class LimitsPagerAdapter(fm: FragmentManager, private val mList: List<Fragment>, private val mTitles: List<String>) : d1_2(fm) {
    override fun l(position: Int): Fragment = mList[position]

    override fun c(): Int = mList.size

    override fun d(position: Int): CharSequence? = mTitles[position]
}
