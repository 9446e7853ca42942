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

fun isSuccessful(call: Call<*>?, s: String?, response: Response<*>?, s1: String?): Boolean {
    // Throws NullPointerException naming s or s1 when call or response is null, so the !! below
    // cannot fail.
    Intrinsics.checkNotNullParameter(call, s)
    Intrinsics.checkNotNullParameter(response, s1)
    return response!!.isSuccessful
}

fun addToUInt(ui: UInt, i: Int): Int {
    // toInt keeps the bits, so 4294967295u becomes -1, and adding 1 gives 0.
    return ui.toInt() + i
}

fun addToRangeEnd(range: IntRange, i: Int): Int {
    // For an empty range such as 5..4, last is 4, which is not an element.
    return range.last + i
}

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
    // The dialog is only configured here; the caller must call show().
    dialog.setIcon(icon)
    return dialog
}

fun applyToByte(b: ByteArray, i: Int, action: (UByte) -> Any?): Any? {
    val element = b[i]
    // The bits are kept, so a byte of -1 reaches action as 255. An out-of-range index throws.
    return action(element.toUByte())
}

fun applyToInt(b: IntArray, i: Int, action: (UInt) -> Any?): Any? {
    val element = b[i]
    return action(element.toUInt())
}

fun applyToLong(b: LongArray, i: Int, action: (ULong) -> Any?): Any? {
    val element = b[i]
    return action(element.toULong())
}

fun applyToShort(b: ShortArray, i: Int, action: (UShort) -> Any?): Any? {
    val element = b[i]
    return action(element.toUShort())
}

fun appendExceptionLabel(
    recyclerView: RecyclerView,
    builder: StringBuilder
): String {
    builder.append(recyclerView)
    return builder.toString()
}

fun concatWithInt(s: String, i: Int): String {
    return (StringBuilder(s).append(i)).toString()
}

fun concatWithIntAndString(s: String, i: Int, s1: String): String {
    return (StringBuilder(s).append(i)).append(s1).toString()
}

fun concatWithFragment(s: String, fragment: Fragment, s1: String): String {
    return (StringBuilder(s).append(fragment)).append(s1).toString()
}

fun concat(s: String, s1: String): String {
    return "$s$s1"
}

fun concat3(s: String, s1: String, s2: String): String {
    return (StringBuilder(s).append(s1)).append(s2).toString()
}

fun appendBoth(sb: StringBuilder, s: String, s1: String): String {
    sb.append(s)
    return sb.append(s1).toString()
}

fun prefixBuilder(s: String, i: Int, s1: String): StringBuilder {
    return (StringBuilder(s).append(i)).append(s1)
}

fun buildFour(s: String, s1: String, s2: String, s3: String, s4: String): StringBuilder {
    return (((StringBuilder(s).append(s1)).append(s2)).append(s3)).append(s4)
}

fun putNewList(
    map: LinkedHashMap<Any?, ArrayList<Any>>,
    pos2: Any?
): java.util.ArrayList<Any> {
    val list = ArrayList<Any>()
    // Replaces any list already stored under that key; a null key is allowed.
    map[pos2] = list
    return list
}

fun putNewListIn(
    auditData: MutableMap<Any?, ArrayList<Any>>,
    key: Any?
): ArrayList<Any> {
    val list = ArrayList<Any>()
    auditData[key] = list
    return list
}

fun iteratorOf(
    iterable: Iterable<Any?>?,
    s: String?,
    function: Function1<*, *>?,
    s1: String?
): Iterator<Any?> {
    Intrinsics.checkNotNullParameter(iterable, s)
    // function is only null-checked and never applied.
    Intrinsics.checkNotNullParameter(function, s1)
    return iterable!!.iterator()
}

fun iteratorOfSequence(
    sequence: Sequence<Any?>?,
    s: String?,
    function: Function1<*, *>?,
    s1: String?
): Iterator<Any?> {
    Intrinsics.checkNotNullParameter(sequence, s)
    Intrinsics.checkNotNullParameter(function, s1)
    return sequence!!.iterator()
}

fun intRangeIterator(i: Int, i1: Int): IntIterator {
    // Both ends are inclusive, so (1, 3) yields 1, 2, 3; if i is greater than i1, it yields
    // nothing.
    return IntRange(i, i1).iterator()
}

/** Throws [ClassCastException] for any non-null value. */
fun castCheckNullable(value: Any?) {
    // Only null passes.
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
    // Not a standard lerp: begin 10, end 0, fraction 0.5 and startValue 2 give 7.
    return (begin - end) * fraction + startValue
}

/** Returns an iterator over the fixed list of providers. */
fun providers(): Iterator<CoroutineExceptionHandler> {
    return try {
        java.util.ServiceLoader.load(CoroutineExceptionHandler::class.java).iterator()
    } catch (e: Throwable) {
        // Any failure while building the list is rethrown as ServiceConfigurationError, with the
        // cause kept.
        throw java.util.ServiceConfigurationError(e.message, e)
    }
}
