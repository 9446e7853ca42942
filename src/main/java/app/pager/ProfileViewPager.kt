package app.pager

import androidx.viewpager.widget.PagerAdapter

/** The adapter type of the pagers a dots indicator attaches to. */
typealias ProfileViewPager = PagerAdapter
