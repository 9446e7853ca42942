package app.profile

/** The three pages of the profile pager, as ProfileHolderFragment pairs them with their tabs. */
interface ProfileTab

interface ProfilePersonalContract

interface ProfileLocationContract

/** The pager adapter the holder installs; ProfileClickListener reads its pages back from it. */
typealias ProfilePagerAdapter = FragmentListPagerAdapter
