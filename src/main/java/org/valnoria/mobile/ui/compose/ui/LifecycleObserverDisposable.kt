/*
 * Unregisters a lifecycle observer when its Compose disposable effect is disposed, so the observer
 * stops receiving lifecycle events.
 */
package org.valnoria.mobile.ui.compose.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * Removes [observer] from [lifecycle] when the effect is disposed.
 */
internal class LifecycleObserverDisposable(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {

    override fun dispose() {
        // This class never adds the observer; it only removes it.
        lifecycle.removeObserver(observer)
    }
}
