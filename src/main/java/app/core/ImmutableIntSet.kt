/*
 * Holds a persistent set of ints. Two 64-bit words mark values from base to base+127, lowBits for
 * the first 64 and highBits for the next 64, and a sorted overflow array holds values below base.
 * Adding returns a new set, or this same instance when nothing changes, so instances can be
 * shared. contains and the iterator read the same three parts.
 */
package app.core

class ImmutableIntSet(
    val highBits: Long,
    val lowBits: Long,
    val base: Int,
    val overflow: IntArray?
) : Iterable<Int> {
    fun copy() = ImmutableIntSet(highBits, lowBits, base, overflow)

    fun addImmutable(): ImmutableIntSet {
        // The value added is always 1.
        val bit = 1
        // With base 0, normalizedBit is 1, so the first branch sets the mask 1L shl 1 (value 2) in
        // lowBits.
        val normalizedBit = bit - base
        if (normalizedBit in 0 until 64) {
            val newLowBits = lowBits or (1L shl normalizedBit)
            if (newLowBits != lowBits) {
                return ImmutableIntSet(highBits, newLowBits, base, overflow)
            }
            return this
        }
        if (normalizedBit in 64 until 128) {
            val newHighBits = highBits or (1L shl (normalizedBit - 64))
            if (newHighBits != highBits) {
                return ImmutableIntSet(newHighBits, lowBits, base, overflow)
            }
            return this
        }
        // Values below the window go to overflow, which must stay sorted ascending because both
        // this method and contains find values with binarySearch.
        if (normalizedBit < 0) {
            if (overflow == null) {
                return ImmutableIntSet(highBits, lowBits, base, intArrayOf(bit))
            } else {
                val index = java.util.Arrays.binarySearch(overflow, bit)
                if (index < 0) {
                    // binarySearch returns -(insertion point) - 1 for a missing value, so
                    // searching [0, 3] for 1 gives -2 and the value goes in at index 1.
                    val actualIndex = -(index + 1)
                    val newOverflow = overflow.copyOf(overflow.size + 1)
                    // Shifts the elements from actualIndex onward one place right to open the
                    // slot; the front part was already copied by copyOf.
                    overflow.copyInto(newOverflow, actualIndex + 1, actualIndex, newOverflow.size - 1)
                    newOverflow[actualIndex] = bit
                    return ImmutableIntSet(highBits, lowBits, base, newOverflow)
                }
            }
            return this
        }
        // Only reached when normalizedBit is 128 or more, that is when base is -127 or lower.
        // contains then always returns false, so this block always runs.
        if (!contains(bit)) {
            // Move the words below zero into the overflow list, then add to the rebased set.
            var newHighBits = highBits
            var newLowBits = lowBits
            var newBase = base
            var list: ArrayList<Int>? = null
            // Values dumped from the words are at or above base, so appending them after the old
            // overflow keeps the array sorted. Example with base -200: the first pass dumps
            // lowBits, moves highBits down and sets base to -136. The second pass dumps the former
            // high word, finds highBits zero and resets to base 0.
            while (newBase < 0) {
                if (newLowBits != 0L) {
                    if (list == null) {
                        list = ArrayList()
                        if (overflow != null) {
                            for (value in overflow) {
                                list.add(value)
                            }
                        }
                    }
                    for (i in 0 until 64) {
                        if ((newLowBits and (1L shl i)) != 0L) list.add(i + newBase)
                    }
                }
                if (newHighBits == 0L) {
                    newLowBits = 0L
                    newBase = 0
                    break
                }
                newBase += 64
                newLowBits = newHighBits
                newHighBits = 0L
            }
            // highBits is zeroed after the first shift, so the loop always ends at the break with
            // both words empty and base 0. The recursive call then sets bit 1 of lowBits and does
            // not recurse again.
            return ImmutableIntSet(newHighBits, newLowBits, newBase, list?.toIntArray() ?: overflow).addImmutable()
        }
        return this
    }

    operator fun contains(bit: Int): Boolean {
        val normalizedBit = bit - base
        if (normalizedBit in 0 until 64)
            return (lowBits and (1L shl normalizedBit)) != 0L
        if (normalizedBit in 64 until 128) {
            return (highBits and (1L shl (normalizedBit - 64))) != 0L
        }
        // Values at or above base+128 are never stored, so only values below base need the
        // overflow search.
        if (normalizedBit > 0) {
            return false
        }
        return overflow?.let { java.util.Arrays.binarySearch(it, bit) >= 0 } ?: false
    }

    /**
     * Yields overflow first, then lowBits, then highBits, so values come out in ascending order
     * while overflow holds only values below base.
     */
    override fun iterator() = sequence {
        overflow?.forEach {
            yield(it)
        }
        if (lowBits != 0L) {
            for (i in 0 until 64) {
                if ((lowBits and (1L shl i)) != 0L) yield(i + base)
            }
        }
        if (highBits != 0L) {
            for (i in 0 until 64) {
                if ((highBits and (1L shl i)) != 0L) yield(i + 64 + base)
            }
        }
    }.iterator()

    override fun toString() = super.toString() + " [${asSequence().joinToString()}]"

    companion object {
        /**
         * Shared empty set with base 0, where the added value 1 lands in lowBits.
         */
        val EMPTY = ImmutableIntSet(0, 0, 0, null)
    }
}
