/*
 * Subclasses add the stored value; this base holds only the snapshot tag and the link that chains
 * the records of one state object.
 */
package app.core

/**
 * A value of a state object as written by the snapshot with id [snapshotId].
 */
abstract class StateRecord {
    @JvmField
    var snapshotId = 0

    /** The next older record of the same state object, or null at the end of the chain. */
    @JvmField
    var next: StateRecord? = null
}
