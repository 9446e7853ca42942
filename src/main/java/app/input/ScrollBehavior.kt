/*
 * The two moments a snap position check can run.
 */
package app.input

/** When SnapScrollListener checks the snap position: on every scroll, or once scrolling is idle. */
enum class ScrollBehavior {
    NOTIFY_ON_SCROLL,
    NOTIFY_ON_SCROLL_STATE_IDLE
}
