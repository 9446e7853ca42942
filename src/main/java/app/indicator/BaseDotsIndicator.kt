/*
 * Draws one dot per page of a DotsPagerAdapter and dims all but the current page's dot. setPager
 * stores the pager and hooks select to page changes, but builds no dots, so refreshDots must
 * follow it.
 */
package app.indicator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.adapter.DotsPagerAdapter

/**
 * A row of dots, one per page of its pager; the dot of the current page is selected.
 */
open class BaseDotsIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private var pager: DotsPagerAdapter<*>? = null

    fun setPager(pager: DotsPagerAdapter<*>) {
        this.pager = pager
        pager.addOnPageChangeListener(::select)
    }

    /** Rebuilds the dots for the pager's page count and selects the dot of the current page. */
    fun refreshDots() {
        val pager = pager ?: return
        removeAllViews()
        // Sizes are raw pixels, as LayoutParams takes them: each dot is 16 by 16 with a 16 gap
        // after it.
        repeat(pager.count) { addView(View(context), LayoutParams(DOT_SIZE, DOT_SIZE).apply { marginEnd = DOT_SIZE }) }
        select(pager.currentItem)
    }

    private fun select(page: Int) {
        // With three dots and page 1 the alphas are 0.4, 1, 0.4; a page outside the dots leaves
        // all of them at 0.4.
        for (i in 0 until childCount) getChildAt(i).alpha = if (i == page) 1f else 0.4f
    }

    private companion object {
        const val DOT_SIZE = 16
    }
}
