/*
 * Wrappers over standard-library collection calls, gathered into one JVM multifile class named
 * CollectionHelpers; the suppressed visibility checks let sizeOrTen reach collectionSizeOrDefault,
 * which the standard library keeps internal.
 */
@file:JvmName("CollectionHelpers")
@file:JvmMultifileClass
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kotlin.collections

import kotlin.sequences.Sequence
import java.util.EnumSet

fun addAllFrom(collection: MutableCollection<Any?>, iterable: Iterable<Any?>){
    collection.addAll(iterable)
}

fun dropFirst(list: List<Any?>, count: Int): List<Any?>{
    // A negative count throws; a count above the size gives an empty list.
    return list.drop(count)
}

fun zipPairs(list: List<Any?>, other: ArrayList<Any?>): List<Pair<Any?, Any?>>{
    // The result is as long as the shorter input; surplus elements are ignored.
    return list.zip(other)
}

fun sortedCopy(list: List<Any?>, comparator: Comparator<Any?>): List<Any?>{
    return list.sortedWith(comparator)
}

fun minimumOrNull(list: ArrayList<Comparable<Any>>): Comparable<Any>?{
    // Returns null for an empty list instead of throwing.
    return list.minOrNull()
}

fun joinWithSeparator(list: List<Any?>, builder: StringBuilder, separator: String): Appendable{
    return list.joinTo(builder, separator=separator)
}

fun sizeOrTen(iterable: Iterable<*>): Int{
    // Gives the real size for any Collection and 10 for other Iterables.
    return iterable.collectionSizeOrDefault(10)
}

fun addAllFrom(collection: MutableCollection<Any?>, sequence: Sequence<Any?>){
    collection.addAll(sequence)
}

fun <E : Enum<E>> retainMatching(set: EnumSet<E>, predicate: Function1<E, Boolean>){
    // Removes, in place, every element for which the predicate returns false.
    set.retainAll(predicate)
}

fun toIntArrayOf(list: ArrayList<Int>): IntArray{
    return list.toIntArray()
}

// Each set bit of mask selects the default value of the matching argument.
fun joinToStringWithDefaults(collection: Collection<Any?>, separator: String?, prefix: String?, postfix: String?, transform: Function1<Any?, CharSequence>?, mask: Int): String{
    // Example: mask 7 joins [1, 2] as "1, 2" whatever separator, prefix and postfix were passed;
    // with a bit clear, a null argument fails its !! check. The limit of -1 means no truncation,
    // so "..." never appears.
    return collection.joinToString(
        if ((mask and 1) != 0) ", " else separator!!,
        if ((mask and 2) != 0) "" else prefix!!,
        if ((mask and 4) != 0) "" else postfix!!,
        -1,
        "...",
        if ((mask and 32) != 0) null else transform
    )
}

fun lastElement(list: ArrayList<Any?>): Any?{
    // Throws NoSuchElementException on an empty list.
    return list.last()
}
