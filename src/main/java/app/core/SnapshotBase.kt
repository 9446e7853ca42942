package app.core

abstract class SnapshotBase {
    val invalid : ImmutableIntSet =  ImmutableIntSet.EMPTY
    val version: Int = 1

    init {
        threadSnapshotHolder
        synchronized(snapshotLock) {
            // Pins this snapshot's version, which is always 1, under the shared lock.
            lowestPinnedSnapshot.add(version)
        }
    }
}
