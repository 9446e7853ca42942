/*
 * Stores key-value pairs in two parallel arrays. hashes holds the key hash codes in ascending
 * order. values interleaves each key at slot 2i and its value at 2i+1. Lookups binary-search
 * hashes and then probe the run of equal hashes for an equal key. The fields are public and
 * nothing here fills them, so any writer must keep hashes sorted within size, keep values twice as
 * long in step with it, and store a null key under hash 0.
 */
package app.collections


class HashArrayMap() {
    @JvmField
    var hashes = IntArray(0)
    @JvmField
    var values = arrayOfNulls<Any?>(0)
    @JvmField
    var size = 0

    /**
     * Returns the entry index for key, -1 when empty, or a negative value that encodes where the
     * key would be inserted.
     */
    fun indexOf(hash: Int, key: Any): Int {
        val count = size
        if (count == 0) {
            return -1
        }
        // Searches only the first count hashes; a negative result means no entry has this hash.
        val index = java.util.Arrays.binarySearch(hashes, 0, count, hash)
        if (index < 0) {
            return index // not found
        }
        if (key == values[index shl 1]) {
            return index // found
        }
        // search the neighbouring entries with the same hash for the key
        var i = index + 1
        // Scans forward through the run of equal hashes; on exit i is one past the end of that
        // run.
        while (i < count && hashes[i] == hash) {
            if (key == values[i shl 1]) {
                return i
            }
            i++
        }
        var j = index - 1
        // Scans backward, because binarySearch may land anywhere inside the run.
        while (j >= 0 && hashes[j] == hash) {
            if (key == values[j shl 1]) {
                return j
            }
            j--
        }
        // The insertion point is the end of the run, so a new key goes after its equal-hash
        // neighbours. For example, with hashes [3,5,5,9] and an absent key of hash 5, i ends at 3
        // and this returns -4.
        return i.inv()
    }

    /**
     * Returns the index of the null key, -1 if the map is empty, or the bitwise
     * complement of the insertion index if the null key is not found.
     */
    fun indexOfNull(): Int {
        val count = size
        if (count == 0) {
            return -1
        }
        // A null key is looked up under hash 0, the same hash any other key with hashCode 0
        // shares, so the probing below is still needed.
        val index = java.util.Arrays.binarySearch(hashes, 0, count, 0)
        if (index < 0) {
            return index // not found
        }
        if (values[index shl 1] == null) {
            return index // found
        }
        // Search for a matching null key
        var i = index + 1
        while (i < count && hashes[i] == 0) {
            if (values[i shl 1] == null) {
                return i
            }
            i++
        }
        var j = index - 1
        while (j >= 0 && hashes[j] == 0) {
            if (values[j shl 1] == null) {
                return j
            }
            j--
        }
        return i.inv()
    }

    operator fun get(key: Any?): Any? {
        val index: Int = if (key == null) indexOfNull() else indexOf(key.hashCode(), key)
        // A missing key and a key mapped to null both yield null here.
        return if (index >= 0) values[(index shl 1) + 1] else null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return if (other is HashArrayMap) {
            try {
                if (size != other.size) {
                    return false
                }
                for (i in 0 until size) {
                    val key = values[i shl 1]
                    val mine = values[(i shl 1) + 1]
                    val theirs = other[key]
                    if (mine == null) {
                        // get returns null for both cases, so a null value matches only if the
                        // other map really holds the key.
                        if (theirs != null || (if (key == null) other.indexOfNull() else other.indexOf(key.hashCode(), key)) < 0) {
                            return false
                        }
                    } else if (mine != theirs) {
                        return false
                    }
                }
            } catch (e: NullPointerException) {
                return false
            } catch (e: ClassCastException) {
                return false
            }
            true
        } else if (other is Map<*, *>) {
            try {
                if (size != other.size) {
                    return false
                }
                for (i in 0 until size) {
                    val key = values[i shl 1]
                    val mine = values[(i shl 1) + 1]
                    val theirs = other[key]
                    if (mine == null) {
                        if (theirs != null || !other.containsKey(key)) {
                            return false
                        }
                    } else if (mine != theirs) {
                        return false
                    }
                }
            } catch (e: NullPointerException) {
                return false
            } catch (e: ClassCastException) {
                return false
            }
            true
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        val hashes = this.hashes
        val array = values
        var result = 0
        var i = 0
        var valueIndex = 1
        val count = size
        while (i < count) {
            // Each entry contributes valueHash xor keyHash and the results are summed, so the
            // total does not depend on entry order. A null value counts as 0.
            result += (array[valueIndex]?.hashCode() ?: 0) xor hashes[i]
            i++
            valueIndex += 2
        }
        return result
    }

    override fun toString(): String {
        if (size <= 0) {
            return "{}"
        }
        // Presizes the buffer at about 28 characters per entry to limit regrowth.
        val buffer = StringBuilder(size * 28)
        buffer.append('{')
        for (i in 0 until size) {
            if (i > 0) {
                buffer.append(", ")
            }
            val key = values[i shl 1]
            // A map that contains itself prints a placeholder instead of recursing into its own
            // toString.
            if (key !== this) {
                buffer.append(key)
            } else {
                buffer.append("(this Map)")
            }
            buffer.append('=')
            val value = values[(i shl 1) + 1]
            if (value !== this) {
                buffer.append(value)
            } else {
                buffer.append("(this Map)")
            }
        }
        buffer.append('}')
        return buffer.toString()
    }


}
