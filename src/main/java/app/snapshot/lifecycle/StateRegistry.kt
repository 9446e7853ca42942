/*
 * Holds only a started flag, which callers set and read directly as a Java field.
 */
package app.snapshot.lifecycle

/**
 * The registry whose saving of state follows the lifecycle (the library keeps its own flag internal).
 */
class StateRegistry {
    @JvmField
    var isStarted = false
}
