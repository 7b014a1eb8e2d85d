package org.valnoria.mobile.ui.activity

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Simple class for [AppCompatActivity] to make it easier to `.observe` `LiveData`
 */
abstract class LiveDataObserverActivity : AppCompatActivity() {

    /**
     * Convenience to override `Observer { }` syntax for livedata.
     *
     * @param block lambda
     */
    protected fun <T> LiveData<T>.observe(block: (T) -> Unit) {
        // Bound to this activity's lifecycle, so the observer is removed on destroy and needs no
        // manual cleanup.
        this.observe(this@LiveDataObserverActivity, Observer { block(it) })
    }

    /**
     * Convenience to override `Observer { if(!null) {} }` syntax for livedata.
     *
     * @param block lambda
     */
    protected fun <T> LiveData<T>.observeNotNull(block: (T) -> Unit) {
        // Null values are dropped, so block never receives null even when T is nullable.
        this.observe(this@LiveDataObserverActivity, Observer { if (it != null) block(it) })
    }
}
