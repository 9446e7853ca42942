/*
 * Runs one resumption of a continuation as a Runnable on whatever thread executes it. Subclasses
 * supply the continuation, the state to deliver and the cancellation hook. run() takes the state
 * once, then delivers a cancellation, an exception or a value, in that order of checks. Any
 * throwable that escapes is wrapped in an Error and sent to the exception handler of the
 * continuation's context through handleFatalException, so failures inside the hooks or the resume
 * are reported rather than lost on the executing thread.
 */
package app.coroutines

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.handleCoroutineException

@Suppress("UNCHECKED_CAST")
@OptIn(InternalCoroutinesApi::class)
abstract class DispatchedTask<in T>(
    @JvmField public var resumeMode: Int
) : Runnable {
    /**
     * The continuation that run() resumes; its context is also where fatal errors are reported.
     */
    public abstract fun getDelegate(): Continuation<T>
    /**
     * Called exactly once per run(), before any other decision, so the state it returns is the one
     * delivered.
     */
    public abstract fun takeState(): Any?
    public abstract fun handleCancellation(state: Any?, cause: CancellationException)
    /**
     * Only a boxed failed Result counts as exceptional; any other state, including a bare
     * Throwable, gives null and is delivered as a value.
     */
    public open fun getExceptionalResult(state: Any?): Throwable? = (state as? Result<*>)?.exceptionOrNull()
    /**
     * Unchecked cast that passes the state through unchanged, so a mismatched type is not detected
     * here.
     */
    public open fun <T> getSuccessfulResult(state: Any?): T = state as T

    /**
     * Final so every subclass keeps the same order of checks and the fatal-error reporting.
     */
    final override fun run() {
        var fatalException: Throwable? = null
        try {
            val continuation = getDelegate()
            val context = continuation.context
            try {
                val state = takeState()
                val exception = getExceptionalResult(state)
                // The job is only looked up for resume modes 1 and 2 and when there is no exceptional result.
                val job = if (exception == null && (resumeMode == 1 || resumeMode == 2)) continuation.context[Job] else null
                // Example: with resumeMode 1 and a cancelled Job, handleCancellation sees the
                // state first, then the continuation gets the Job's cancellation exception and the
                // state is never delivered.
                if (job != null && !job.isActive) {
                    val cause = job.getCancellationException()
                    handleCancellation(state, cause)
                    continuation.resumeWithException(cause)
                } else {
                    if (exception != null) {
                        continuation.resumeWithException(exception)
                    } else {
                        continuation.resume(getSuccessfulResult(state))
                    }
                }
            } finally {
                // Nothing to restore: the public API installs no thread context elements here.
            }
        } catch (e: Throwable) {
            // Catches Throwable, so failures thrown by the hooks or by the resumed continuation
            // itself land here too.
            fatalException = e
        } finally {
            // Runs on every path; with no failure it returns at once.
            handleFatalException(fatalException, null)
        }
    }

    /**
     * Reports a failure of the dispatch machinery; an exception from the cleanup is
     * attached as suppressed when both are present.
     */
    fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        // Both null means the task completed normally and there is nothing to report.
        if (exception == null && finallyException == null) return
        if (exception != null && finallyException != null) {
            exception.addSuppressed(finallyException)
        }
        // The early return rules out both being null, so the non-null assertion below cannot fail.
        val cause = exception ?: finallyException
        val reason = Error("Fatal exception in coroutines machinery for $this. " +
            "Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
            cause!!)
        // Calls getDelegate() again to find the context whose handler receives the wrapped Error.
        handleCoroutineException(getDelegate().context, reason)
    }
}
