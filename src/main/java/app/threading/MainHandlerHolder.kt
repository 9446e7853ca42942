/*
 * Builds a main-thread coroutine dispatcher from an asynchronous Handler, whose messages the
 * Looper's sync barriers do not hold back. Creation is wrapped in runCatching, so a reflection
 * failure leaves the dispatcher null instead of throwing when the file loads.
 */
package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

private val mainContext: HandlerDispatcher? = runCatching {
createMainHandler(Looper.getMainLooper()).asCoroutineDispatcher()
}.getOrNull()

@Volatile private var choreographer: Choreographer? = null

// Creates an asynchronous Handler through hidden APIs, falling back to a plain Handler
fun createMainHandler(looper: Looper): Handler {
// From API 28 the static factory exists, so it is invoked with a null receiver.
if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
// Handler#createAsync(Looper)
return Handler::class.java.getDeclaredMethod(
"createAsync",
Looper::class.java
).invoke(null, looper) as Handler
}
// Handler(Looper, Callback, Boolean)
val constructor = try {
Handler::class.java.getDeclaredConstructor(
Looper::class.java,
Handler.Callback::class.java,
Boolean::class.javaPrimitiveType
)
} catch (e: NoSuchMethodException) {
// If the three-argument constructor is not found, a plain synchronous Handler is returned.
return Handler(looper)
}
// The true argument marks the Handler asynchronous, and the callback is left null.
return constructor.newInstance(looper, null, true)
}
