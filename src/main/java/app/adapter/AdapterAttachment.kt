/*
 * Adapts a ViewPager so a dots indicator can read its page count and current page and hear page
 * selections.
 */
package app.adapter

import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.PagerAdapter

/**
 * A ViewPager as the dots indicator reads it.
 */
class AdapterAttachment(@JvmField val pager: ViewPager, @JvmField val kind: Int) : DotsPagerAdapter<PagerAdapter> {
    /**
     * A pager with no adapter reports 0 pages.
     */
    override val count: Int
        get() = pager.adapter?.count ?: 0
    override val currentItem: Int
        get() = pager.currentItem

    override fun addOnPageChangeListener(onPageSelected: (Int) -> Unit) {
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = onPageSelected(position)
        })
    }
}
