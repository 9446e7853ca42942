/*
 * Snapshot that stores the given apply function as block; fallback is always null.
 */
package app.core

abstract class NestedSnapshot(val block: ((Any?) -> Any?)?) : SnapshotBase() {
    val fallback : ((Any?) -> Any?)? = null
}
