/*
 * invoke casts target to BaseDotsIndicator on every call. A null or any other type throws when the
 * action runs.
 */
package app.common

import app.indicator.BaseDotsIndicator

/**
 * Run when a pager's data changes. Kind 4, the only one built, redraws the dots of [target].
 */
class RefreshDotsAction(@JvmField val kind: Int, @JvmField val target: Any?) : () -> Unit {
    override fun invoke() {
        (target as BaseDotsIndicator).refreshDots()
    }
}
