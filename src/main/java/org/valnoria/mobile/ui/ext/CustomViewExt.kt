/*
 * Runs block on the array, then recycles it even if block throws.
 */
package org.valnoria.mobile.ui.ext

import android.content.res.TypedArray

inline fun TypedArray.use(block: TypedArray.() -> Unit) {
    try {
        block()
    } finally {
        recycle()
    }
}
