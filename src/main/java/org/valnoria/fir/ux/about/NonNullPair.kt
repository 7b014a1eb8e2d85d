/*
 * Holds two values; the Any bounds keep both from being null.
 */
package org.valnoria.fir.ux.about

data class NonNullPair<F : Any, S : Any>(val first: F, val second: S)
