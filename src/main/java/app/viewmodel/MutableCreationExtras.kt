// CreationExtras keeps its constructor and map internal to its own module
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Copies the given extras so entries can be added or replaced without touching the source
 * instance.
 */
class MutableCreationExtras(initialExtras: CreationExtras) : CreationExtras() {
    // Holds the entries; the library class copies the initial extras (reading their map here trips the compiler)
    private val map = androidx.lifecycle.viewmodel.MutableCreationExtras(initialExtras)

    override fun <T> get(key: CreationExtras.Key<T>): T? = map[key]
    fun <T> setExtra(key: CreationExtras.Key<T>, value: T) {
        map[key] = value
    }
}
