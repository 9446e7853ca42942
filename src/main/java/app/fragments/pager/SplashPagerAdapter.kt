package app.fragments.pager

/** The splash pager's adapter: one page a fragment of the list. */
typealias SplashPagerAdapter = FragmentListPagerAdapter
