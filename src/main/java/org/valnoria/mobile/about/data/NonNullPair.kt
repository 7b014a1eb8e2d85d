/*
 * Pairs two values whose type parameters exclude nullable types.
 */
package org.valnoria.mobile.about.data

data class NonNullPair<out F : Any, out S : Any> (
    val first: F,
    val second: S
)
