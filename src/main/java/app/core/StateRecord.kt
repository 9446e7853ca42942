package app.core

/**
 * A value of a state object as written by the snapshot with id [snapshotId].
 */
abstract class StateRecord {
    @JvmField
    var snapshotId = 0
}
