/*
 * Read-only delegate that runs initializer once, on the first getValue, and caches the result
 * under a lock. The private EMPTY marker lets a null result be cached too.
 */
package org.valnoria.fir.ui.util

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class PropertyLazy<in T, out V>(
        private val initializer: (T, KProperty<*>) -> V
) : ReadOnlyProperty<T, V> {

    @Volatile
    private var value: Any? = EMPTY

    override fun getValue(thisRef: T, property: KProperty<*>): V {
        synchronized(this) {
            return if (value !== EMPTY) {
                @Suppress("UNCHECKED_CAST")
                value as V
            } else {
                @Suppress("UNCHECKED_CAST")

                value = initializer(thisRef, property)
                value as V
            }
        }
    }

    private object EMPTY
}
