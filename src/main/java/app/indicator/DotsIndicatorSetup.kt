/*
 * Attaches a dots indicator to a pager in one fixed sequence, with subclasses supplying the
 * pager-specific steps. attach reads the adapter through getAdapter and stops if there is none. It
 * then registers a RefreshDotsAction built around the indicator through attachListener. Finally it
 * gives the indicator the wrapper made by createPagerAdapter and draws the dots once.
 */
package app.indicator

import app.adapter.DotsPagerAdapter
import app.common.RefreshDotsAction
import androidx.viewpager.widget.PagerAdapter
import javax.net.ssl.SSLPeerUnverifiedException

/*
 * Base for attaching a dots indicator to a pager and its adapter.
 */
abstract class DotsIndicatorSetup {
    abstract fun attachListener(pager: Any?, adapter: Any?, listener: RefreshDotsAction)

    abstract fun createPagerAdapter(pager: Any?, adapter: Any?): DotsPagerAdapter<PagerAdapter>
    abstract fun getAdapter(pager: Any?): PagerAdapter?


    open fun attach(baseDotsIndicator: BaseDotsIndicator, pager: Any) {
        // make sure there's an adapter
        val adapter = getAdapter(pager)
        // checkNotNull throws IllegalStateException with this message when getAdapter returns
        // null, so no listener is registered and the indicator is left untouched.
        checkNotNull(adapter) {
            "Please set an adapter to the view pager (1 or 2) or the recycler before initializing the dots " +
                    "indicator"
        }

        val dotsController = RefreshDotsAction(4, baseDotsIndicator)
        // The listener is registered before the indicator receives its pager adapter and draws for
        // the first time.
        attachListener(pager, adapter, dotsController)

        baseDotsIndicator.setPager(createPagerAdapter(pager, adapter))
        baseDotsIndicator.refreshDots()
    }

    @Throws(SSLPeerUnverifiedException::class)
    abstract fun transformList(
        path: String, requestType: List<Any?>?
    ): List<Any?>?
}
