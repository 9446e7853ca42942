/*
 * Wrappers over standard-library array operations, gathered into one JVM multifile class named
 * ArrayHelpers. Most forward to copyInto, whose range is half-open (startIndex inclusive, endIndex
 * exclusive); the destination needs room for endIndex - startIndex elements from
 * destinationOffset, or an IndexOutOfBoundsException is thrown.
 */
@file:JvmName("ArrayHelpers")
@file:JvmMultifileClass

package kotlin.collections

fun joinInAngleBrackets(array: Array<Any?>, builder: StringBuilder, transform: Function1<Any?, CharSequence>?){
    // With a null transform each element is written in its default string form, so [1, null]
    // becomes <1, null>.
    array.joinTo(builder, prefix="<", postfix=">", transform=transform)
}

fun fillWithMinusOne(array: IntArray){
    // An empty array is left unchanged.
    array.fill(-1)
}

// Bits 2, 4 and 8 of mask select the default destinationOffset, startIndex and endIndex.
fun copyIntoWithDefaults(source: Array<Any?>, destination: Array<Any?>, destinationOffset: Int, startIndex: Int, endIndex: Int, mask: Int){
    // Example: mask 10 sets bits 2 and 8, so with startIndex 2 and a five-element source, elements
    // 2 to 4 land at destination 0 to 2.
    source.copyInto(
        destination,
        if ((mask and 2) != 0) 0 else destinationOffset,
        if ((mask and 4) != 0) 0 else startIndex,
        if ((mask and 8) != 0) source.size else endIndex
    )
}

fun copyWholeInto(source: IntArray, destination: IntArray){
    source.copyInto(destination)
}

fun copyFirstSixInto(source: FloatArray, destination: FloatArray){
    // Copies indices 0 to 5 to the same positions; a source or destination shorter than six
    // elements throws.
    source.copyInto(destination, endIndex=6)
}

fun copyRangeInto(source: ShortArray, destination: ShortArray, destinationOffset: Int, startIndex: Int, endIndex: Int){
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun copyRangeInto(source: LongArray, destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int){
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun copyRangeInto(source: IntArray, destination: IntArray, destinationOffset: Int, startIndex: Int, endIndex: Int){
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun copyRangeInto(source: Array<Any?>, destination: Array<Any?>, destinationOffset: Int, startIndex: Int, endIndex: Int){
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}
