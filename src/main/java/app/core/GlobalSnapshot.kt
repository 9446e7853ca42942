/*
 * Builds GlobalSnapshot's apply function from observers, read under lock: null when there are
 * none, the lone observer itself, or a SwitchLambda that calls each.
 */
package app.core

class GlobalSnapshot
    : NestedSnapshot(pendingApplyFunction()) {
}

private fun pendingApplyFunction(): ((Any?) -> Any?)? {
    return synchronized(lock) {
        val output = observers.takeIf {
            !it.isEmpty()
        }?.toMutableList()
        when (output) {
            null -> null
            else -> {
                output.singleOrNull() as ((Any?) -> Any?)? ?: SwitchLambda(0, output)
            }
        }
    }
}
