/*
 * Reports the adapter position a SnapHelper is snapped to, but only when that position changes.
 * Depending on behavior, the check runs on every scroll callback or only when the scroll state
 * becomes idle. snapPosition keeps the last reported value between callbacks.
 */
package app.input

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class SnapScrollListener(
    @JvmField val snapHelper: SnapHelper,
    @JvmField val behavior: ScrollBehavior,
    @JvmField val listener: SnapPositionListener?
) : RecyclerView.OnScrollListener() {
    @JvmField var snapPosition = RecyclerView.NO_POSITION

    fun maybeNotifySnapPositionChange(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager
        // With no layout manager or no snap view, the position becomes NO_POSITION, and a change
        // to it is reported like any other.
        var snapPosition = RecyclerView.NO_POSITION
        if (layoutManager != null) {
            val snapView = snapHelper.findSnapView(layoutManager)
            if (snapView != null) {
                snapPosition = layoutManager.getPosition(snapView)
            }
        }
        val snapPositionChanged = this.snapPosition != snapPosition

        if (snapPositionChanged) {
            // The listener is called before the field is updated, so during the callback
            // this.snapPosition still holds the previous value.
            listener?.onSnapPositionChange(snapPosition)
            this.snapPosition = snapPosition
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (behavior == ScrollBehavior.NOTIFY_ON_SCROLL) {
            maybeNotifySnapPositionChange(recyclerView)
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (behavior == ScrollBehavior.NOTIFY_ON_SCROLL_STATE_IDLE
            && newState == RecyclerView.SCROLL_STATE_IDLE
        ) {
            maybeNotifySnapPositionChange(recyclerView)
        }
    }
}
