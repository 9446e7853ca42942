/*
 * Lets a dots indicator read the page count and current page and follow selections.
 */
package app.adapter

/**
 * What a dots indicator reads of a pager whose adapter is of type [T].
 */
interface DotsPagerAdapter<T> {
    val count: Int
    val currentItem: Int
    fun addOnPageChangeListener(onPageSelected: (Int) -> Unit)
}
