/*
 * Small standalone helpers: null checks before reading a Retrofit response, an iterable or a
 * sequence, integer arithmetic on unsigned and range values, alert dialog setup, StringBuilder
 * concatenation, inserting fresh lists into maps, passing array elements to callbacks as unsigned
 * values, and checks that throw for any non-null value. The functions hold no state of their own
 * and need no call order; some change a map or builder the caller passes in.
 */
package androidx.activity

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.jvm.internal.Intrinsics
import retrofit2.Call
import retrofit2.Response

/**
 * Retrofit's isSuccessful is true only for HTTP codes from 200 to 299.
 */
fun isSuccessful(call: Call<*>?, callName: String?, response: Response<*>?, responseName: String?): Boolean {
    // Throws NullPointerException naming callName or responseName when call or response is null,
    // so the !! below cannot fail.
    Intrinsics.checkNotNullParameter(call, callName)
    Intrinsics.checkNotNullParameter(response, responseName)
    return response!!.isSuccessful
}

fun addToUInt(value: UInt, addend: Int): Int {
    // Converting to Int keeps the bits, so arithmetic wraps: 4294967295u becomes -1, and adding 1
    // gives 0.
    return value.toInt() + addend
}

fun addToRangeEnd(range: IntRange, addend: Int): Int {
    // Uses the stored end even for an empty range, so 5..1 with addend 2 gives 3, and 1..5 gives
    // 7.
    return range.last + addend
}

/**
 * The Int arguments are resource IDs; the builder is returned without buttons or show(), so the
 * caller adds those.
 */
fun createAlertDialog(
    context: Context,
    title: Int,
    message: Int,
    cancelable: Boolean,
    icon: Int
): AlertDialog.Builder {
    val dialog = AlertDialog.Builder(context)
    dialog.setTitle(title)
    dialog.setMessage(message)
    dialog.setCancelable(cancelable)
    dialog.setIcon(icon)
    return dialog
}

fun applyToByte(array: ByteArray, index: Int, action: (UByte) -> Any?): Any? {
    // An index outside the array throws ArrayIndexOutOfBoundsException before action runs.
    val element = array[index]
    // toUByte keeps the bits, so a stored -1 reaches action as 255u; the three functions below do
    // the same for their widths.
    return action(element.toUByte())
}

fun applyToInt(array: IntArray, index: Int, action: (UInt) -> Any?): Any? {
    val element = array[index]
    return action(element.toUInt())
}

fun applyToLong(array: LongArray, index: Int, action: (ULong) -> Any?): Any? {
    val element = array[index]
    return action(element.toULong())
}

fun applyToShort(array: ShortArray, index: Int, action: (UShort) -> Any?): Any? {
    val element = array[index]
    return action(element.toUShort())
}

fun appendExceptionLabel(
    recyclerView: RecyclerView,
    builder: StringBuilder
): String {
    // Appends the view's toString() to the caller's builder, which keeps the text afterwards.
    builder.append(recyclerView)
    return builder.toString()
}

fun concatWithInt(prefix: String, value: Int): String {
    // The Int is written in decimal, so ("id=", 42) gives "id=42".
    return (StringBuilder(prefix).append(value)).toString()
}

fun concatWithIntAndString(prefix: String, value: Int, suffix: String): String {
    return (StringBuilder(prefix).append(value)).append(suffix).toString()
}

fun concatWithFragment(prefix: String, fragment: Fragment, suffix: String): String {
    return (StringBuilder(prefix).append(fragment)).append(suffix).toString()
}

fun concat(first: String, second: String): String {
    return "$first$second"
}

fun concat3(first: String, second: String, third: String): String {
    return (StringBuilder(first).append(second)).append(third).toString()
}

fun appendBoth(builder: StringBuilder, first: String, second: String): String {
    builder.append(first)
    // Both strings are added to the passed builder in place, and the result includes anything it
    // already held.
    return builder.append(second).toString()
}

fun prefixBuilder(prefix: String, value: Int, suffix: String): StringBuilder {
    // Returns the builder rather than a String so the caller can keep appending.
    return (StringBuilder(prefix).append(value)).append(suffix)
}

fun buildFour(first: String, second: String, third: String, fourth: String, fifth: String): StringBuilder {
    // Joins all five arguments in parameter order.
    return (((StringBuilder(first).append(second)).append(third)).append(fourth)).append(fifth)
}

fun putNewList(
    map: LinkedHashMap<Any?, ArrayList<Any>>,
    key: Any?
): ArrayList<Any> {
    val list = ArrayList<Any>()
    // Any list already stored under key is replaced and leaves the map; a null key is accepted.
    map[key] = list
    return list
}

fun putNewListIn(
    map: MutableMap<Any?, ArrayList<Any>>,
    key: Any?
): ArrayList<Any> {
    val list = ArrayList<Any>()
    map[key] = list
    return list
}

fun iteratorOf(
    iterable: Iterable<Any?>?,
    iterableName: String?,
    function: Function1<*, *>?,
    functionName: String?
): Iterator<Any?> {
    // Both checks run before the iterator is taken, so a null argument throws NullPointerException
    // naming it.
    Intrinsics.checkNotNullParameter(iterable, iterableName)
    Intrinsics.checkNotNullParameter(function, functionName)
    return iterable!!.iterator()
}

fun iteratorOfSequence(
    sequence: Sequence<Any?>?,
    sequenceName: String?,
    function: Function1<*, *>?,
    functionName: String?
): Iterator<Any?> {
    Intrinsics.checkNotNullParameter(sequence, sequenceName)
    Intrinsics.checkNotNullParameter(function, functionName)
    return sequence!!.iterator()
}

fun intRangeIterator(first: Int, last: Int): IntIterator {
    // Both ends are inclusive, so (1, 3) yields 1, 2, 3; if first is greater than last, it yields
    // nothing.
    return IntRange(first, last).iterator()
}

/** Throws [ClassCastException] for any non-null value. */
fun castCheckNullable(value: Any?) {
    if (value != null) {
        throw ClassCastException()
    }
}

/** Throws [ClassCastException] for any non-null value. */
fun castCheckObject(value: Any?) {
    if (value != null) {
        throw ClassCastException()
    }
}

/** Throws [ClassCastException] for any non-null view group. */
fun castCheckViewGroup(value: ViewGroup?) {
    if (value != null) {
        throw ClassCastException()
    }
}

fun noOpA() {}

fun noOpB() {}

fun lerp(begin: Float, end: Float, fraction: Float, startValue: Float): Float {
    return (begin - end) * fraction + startValue
}

/** Returns an iterator over the CoroutineExceptionHandler providers that ServiceLoader finds. */
fun providers(): Iterator<CoroutineExceptionHandler> {
    return try {
        java.util.ServiceLoader.load(CoroutineExceptionHandler::class.java).iterator()
    } catch (e: Throwable) {
        // Any failure is rethrown as ServiceConfigurationError, keeping the original message and
        // cause.
        throw java.util.ServiceConfigurationError(e.message, e)
    }
}
