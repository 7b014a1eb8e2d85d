package me.zenrario.extras

import kotlin.jvm.internal.CallableReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * Hands out the delegate of a property once it knows the property (and so its key).
 */
interface DelegateProvider<out T> {
    operator fun provideDelegate(thisRef: Any?, property: KProperty<*>): T
}

/**
 * A delegate that keeps the value under "<owner class>::<property name>" through [read] and [write].
 */
fun <R, T> extraDelegate(
    read: R.(key: String) -> T,
    write: R.(key: String, value: T) -> Unit,
): DelegateProvider<ReadWriteProperty<R, T>> = object : DelegateProvider<ReadWriteProperty<R, T>> {
    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): ReadWriteProperty<R, T> {
        val prefix = ((property as? CallableReference)?.owner as? KClass<*>)?.java?.canonicalName
        val key = if (prefix != null) "$prefix::${property.name}" else property.name
        return object : ReadWriteProperty<R, T> {
            override fun getValue(thisRef: R, property: KProperty<*>): T = thisRef.read(key)
            override fun setValue(thisRef: R, property: KProperty<*>, value: T) = thisRef.write(key, value)
        }
    }
}
