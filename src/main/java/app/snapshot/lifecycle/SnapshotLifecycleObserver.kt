package app.snapshot.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Keeps [StateRegistry.isStarted] in sync with the start and stop events of a lifecycle.
 */
class SnapshotLifecycleObserver(@JvmField val registry: StateRegistry) : LifecycleEventObserver {
    /**
     * Only start and stop change the flag; every other event, including ON_DESTROY, leaves it as
     * it was.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) {
            registry.isStarted = true
        } else if (event == Lifecycle.Event.ON_STOP) {
            registry.isStarted = false
        }
    }
}
