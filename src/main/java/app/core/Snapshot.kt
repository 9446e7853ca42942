package app.core

import java.util.PriorityQueue
import app.threadlocal.ThreadSnapshotLocal
import java.util.concurrent.atomic.AtomicReference

/** Snapshot is the root of the snapshot classes. */
typealias Snapshot = SnapshotBase

private val emptyLambda: ViewLookupFunction = ViewLookupFunction.INSTANCE

@JvmField
val threadSnapshotHolder: ThreadSnapshotLocal = ThreadSnapshotLocal(0)

@JvmField
val lock: Any = Any()

private val openSnapshots: ImmutableIntSet = ImmutableIntSet.EMPTY

@JvmField
val snapshotTracker = PriorityQueue<Int>()

private val pendingObservers: ArrayList<Any?> = ArrayList()

@JvmField
val observers: ArrayList<Any?> = ArrayList()

@JvmField
val currentGlobalSnapshot: AtomicReference<Snapshot> = GlobalSnapshot().let { globalSnapshot ->
    openSnapshots.copy()
    AtomicReference<Snapshot>(globalSnapshot)
}

// Reads the global snapshot once while this file is initialised
private val initialGlobalSnapshot: Snapshot = currentGlobalSnapshot.get()

/**
 * Returns the record of [r] that is visible in the current snapshot, retrying under [lock]
 * before failing.
 */
fun readable(r: StateRecord): StateRecord {
    // A first lookup runs without taking lock; only a miss pays for the synchronized retry.
    val snapshot = currentSnapshot()
    val result = findReadable(r, snapshot.id, snapshot.invalid) ?: synchronized(lock) {
        // The snapshot is read again inside the lock, since the one read outside may no longer be
        // current.
        val current = currentSnapshot()
        findReadable(r, current.id, current.invalid)
    } ?: error("Reading a state that was created after the snapshot was taken or in a snapshot that has not yet been applied")
    return result
}

/**
 * Returns the snapshot registered for the calling thread, or the global snapshot if there is none.
 */
fun currentSnapshot(): Snapshot {
    val threadMap = threadSnapshotHolder.reference.get()
    val threadId = Thread.currentThread().id
    var index = -1
    var high = threadMap.size - 1
    // An empty map leaves index at -1, so the global snapshot is returned.
    if (high != -1) {
        val keys = threadMap.keys
        if (high != 0) {
            // Binary search over the sorted thread ids
            var low = 0
            var found = false
            while (low <= high) {
                // ushr keeps the midpoint correct even if low + high overflows Int.
                index = (low + high) ushr 1
                val diff = keys[index] - threadId
                if (diff < 0L) {
                    low = index + 1
                } else if (diff <= 0L) {
                    found = true
                    break
                } else {
                    high = index - 1
                }
            }
            if (!found) {
                // A miss yields a negative insertion point, e.g. low 2 gives -3; only the sign is
                // used below.
                index = -(low + 1)
            }
        } else {
            // With one key, a miss leaves index at -1 or -2; both fall back to the global
            // snapshot.
            val key = keys[0]
            if (key == threadId) {
                index = 0
            } else if (key > threadId) {
                index = -2
            }
        }
    }
    return (if (index >= 0) threadMap.values[index] else null) as Snapshot?
        ?: currentGlobalSnapshot.get()
}

/**
 * Returns the newest record that was written at or before [id] by a snapshot not listed in [invalid].
 */
fun findReadable(r: StateRecord?, id: Int, invalid: ImmutableIntSet): StateRecord? {
    var current = r
    var candidate: StateRecord? = null
    while (current != null) {
        val recordId = current.snapshotId
        // Id 0 never qualifies; among qualifying records the highest id wins.
        if (recordId != 0 && recordId <= id && !invalid.contains(recordId) &&
            (candidate == null || candidate.snapshotId < current.snapshotId)
        ) {
            candidate = current
        }
        current = current.next
    }
    if (candidate != null) {
        return candidate
    }
    return null
}
