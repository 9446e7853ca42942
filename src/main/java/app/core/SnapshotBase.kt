package app.core

abstract class SnapshotBase {
    val invalid : ImmutableIntSet =  ImmutableIntSet.EMPTY
    val version: Int = 1
    val id: Int get() = version

    init {
        threadSnapshotHolder
        synchronized(snapshotLock) {
            // Pins this snapshot's version, which is always 1, under the shared lock.
            lowestPinnedSnapshot.add(version)
        }
    }
}
