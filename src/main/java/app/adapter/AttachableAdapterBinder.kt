/*
 * Connects a dots indicator to a pager source chosen by kind. For kind 0, each method makes its
 * casts to a nullable attachable and a RecyclerView adapter and then throws. For any other kind,
 * the attachable is treated as a ViewPager and the adapter as a PagerAdapter. The binder wraps the
 * pager in an AdapterAttachment, reads the pager's adapter, and registers a DataChangeObserver so
 * that adapter data changes run the refresh action.
 */
package app.adapter

import androidx.activity.castCheckNullable

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import app.indicator.DotsIndicatorSetup
import app.common.RefreshDotsAction

class AttachableAdapterBinder(@JvmField val kind: Int) : DotsIndicatorSetup() {
    override fun createPagerAdapter(attachable: Any?, adapter: Any?): AdapterAttachment {
        return when (kind) {
            0 -> {
                castCheckNullable(attachable)
                adapter as RecyclerView.Adapter<*>
                // the attachable of this kind is always null, so this always fails
                throw NullPointerException("attachable")
            }
            else -> {
                // A null attachable, or one that is not a ViewPager, fails at this cast before any
                // attachment is built.
                val pager = attachable as ViewPager
                adapter as PagerAdapter
                AdapterAttachment(pager, 1)
            }
        }
    }

    override fun getAdapter(attachable: Any?): PagerAdapter? {
        return when (kind) {
            0 -> {
                castCheckNullable(attachable)
                throw NullPointerException("attachable")
            }
            else -> (attachable as ViewPager).adapter
        }
    }

    override fun attachListener(attachable: Any?, adapter: Any?, onChanged: RefreshDotsAction) {

        when (kind) {
            0 -> {
                castCheckNullable(attachable)
                adapter as RecyclerView.Adapter<*>
                throw NullPointerException("attachable")
            }
            else -> {
                // This cast only checks the type; the observer goes on the adapter, not the pager.
                attachable as ViewPager
                (adapter as PagerAdapter).registerDataSetObserver(
                    DataChangeObserver(onChanged)
                )

            }
        }
    }

    // No dots kind transforms a list: it is passed on as given
    override fun transformList(path: String, requestType: List<Any?>?): List<Any?>? = requestType
}
