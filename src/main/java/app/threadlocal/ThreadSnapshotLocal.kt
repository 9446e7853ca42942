/*
 * Pairs a kind number with an atomically swapped ThreadSnapshotData, which starts out empty with
 * no entries.
 */
package app.threadlocal

import app.threadmap.ThreadSnapshotData
import java.util.concurrent.atomic.AtomicReference

/**
 * The snapshot of each thread, held as one map from thread id to snapshot that is replaced as a whole.
 */
class ThreadSnapshotLocal(@JvmField val kind: Int) {
    @JvmField
    val reference = AtomicReference(ThreadSnapshotData())
}
