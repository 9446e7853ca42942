/*
 * A callback told the new position whenever the snapped item changes.
 */
package app.input

fun interface SnapPositionListener {
    fun onSnapPositionChange(position: Int)
}
