// CreationExtras keeps its constructor and map internal to its own module
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.CreationExtras.Key as ExtrasKey

/**
 * Copies the given extras so entries can be added or replaced without touching the source
 * instance.
 */
class MutableCreationExtras(initialExtras: CreationExtras) : CreationExtras() {
    // Holds the entries; the library class copies the initial extras (reading their map here trips the compiler)
    private val map = androidx.lifecycle.viewmodel.MutableCreationExtras(initialExtras)
    init {
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: ExtrasKey<T>): T? = map[key] as T?
    fun <T> setExtra(key: ExtrasKey<T>, value: T) {
        map[key] = value
    }
}
