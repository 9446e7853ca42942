package app.threadmap

/**
 * Thread ids in ascending order in [keys], the snapshot of keys[i] in values[i]; the first [size] entries count.
 */
class ThreadSnapshotData(
    @JvmField val size: Int = 0,
    @JvmField val keys: LongArray = LongArray(0),
    @JvmField val values: Array<Any?> = arrayOfNulls(0)
)
