package app.coroutines

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.scheduling.Task
import kotlinx.coroutines.scheduling.l_2

/**
 * Runs a dispatched continuation as a scheduler task. It resumes the continuation with the taken
 * state, its exception or the job's cancellation, and always reports failures of this machinery.
 */
@Suppress("UNCHECKED_CAST")
abstract class DispatchedTask<in T>(
    @JvmField public var resumeMode: Int
) : Task(0L, l_2.f) {
    public abstract fun getDelegate(): Continuation<T>
    public abstract fun takeState(): Any?
    public abstract fun handleCancellation(state: Any?, cause: CancellationException)
    public open fun getExceptionalResult(state: Any?): Throwable? = (state as? CompletedExceptionally)?.cause
    public open fun <T> getSuccessfulResult(state: Any?): T = state as T

    final override fun run() {
        // Captured before the try so that afterTask still runs in the finally when getDelegate or
        // anything after it throws.
        val taskContext = this.taskContext
        var fatalException: Throwable? = null
        try {
            val delegate = getDelegate() as DispatchedContinuation<T>
            val continuation = delegate.continuation
            val context = continuation.context
            val oldValue = updateThreadContext(context, delegate.countOrElement)
            // An undispatched completion is tracked only when thread context elements were
            // actually installed.
            val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
                updateUndispatchedCompletion(continuation, context, oldValue)
            } else {
                null
            }
            try {
                val state = takeState()
                val exception = getExceptionalResult(state)
                // The job is only looked up for resume modes 1 and 2 and when there is no exceptional result.
                val job = if (exception == null && (resumeMode == 1 || resumeMode == 2)) continuation.context[Job] else null
                // A job that is no longer active takes priority over a successful state. The state
                // goes to handleCancellation and the continuation gets the job's cancellation
                // cause.
                if (job != null && !job.isActive) {
                    val cause = (job as JobSupport).getCancellationException()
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
                // The thread context is restored unless an undispatched completion exists and
                // clearThreadContext returns false.
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    restoreThreadContext(context, oldValue)
                }
            }
        } catch (e: Throwable) {
            fatalException = e
        } finally {
            // afterTask runs inside runCatching so its exception cannot replace fatalException;
            // both are handed on together.
            val result = runCatching { taskContext.afterTask() }
            handleFatalException(fatalException, result.exceptionOrNull())
        }
    }

    /**
     * Reports a failure of the dispatch machinery; an exception from the cleanup is
     * attached as suppressed when both are present.
     */
    fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        if (exception == null && finallyException == null) return
        if (exception != null && finallyException != null) {
            exception.addSuppressed(finallyException)
        }
        // Never null here, because the early return above covers the case where both are null.
        val cause = exception ?: finallyException
        val reason = CoroutinesInternalError("Fatal exception in coroutines machinery for $this. " +
            "Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
            cause!!)
        handleCoroutineException(getDelegate().context, reason)
    }
}
