/*
 * Names the profile pages' contracts and the pager adapter as aliases. Both contracts are the same
 * ProfileTab type, so neither adds members of its own.
 */
package app.profile

/** The three pages of the profile pager, as ProfileHolderFragment pairs them with their tabs. */
interface ProfileTab

typealias ProfilePersonalContract = ProfileTab

typealias ProfileLocationContract = ProfileTab

/** The pager adapter the holder installs; ProfileClickListener reads its pages back from it. */
typealias ProfilePagerAdapter = FragmentListPagerAdapter
