/*
 * On construction, registers version, which is always 1, in snapshotTracker under lock; id returns
 * that same version.
 */
package app.core

abstract class SnapshotBase {
    val invalid : ImmutableIntSet =  ImmutableIntSet.EMPTY
    val version: Int = 1
    val id: Int get() = version

    init {
        threadSnapshotHolder
        synchronized(lock) {
            snapshotTracker.add(version)
        }
    }
}
