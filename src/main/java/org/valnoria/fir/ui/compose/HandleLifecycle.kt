/*
 * Bridges Compose and the Android lifecycle: a DisposableEffect adds an observer to the current
 * lifecycle owner and removes it when the effect leaves composition or restarts.
 */
package org.valnoria.fir.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * Passes each lifecycle event of the current LifecycleOwner to onEvent while in composition.
 */
@Composable
fun HandleLifecycle(onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit) {
    val owner = LocalLifecycleOwner.current
    // Keying on owner and onEvent means a new owner, or a callback that changes identity between
    // recompositions, removes the old observer and adds a fresh one.
    DisposableEffect(owner, onEvent) {
        val observer = LifecycleEventObserver { source, event -> onEvent(source, event) }
        owner.lifecycle.addObserver(observer)
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
}

/**
 * Without a distinct JVM name this extension would clash with the function above, since both
 * compile to a static method taking one function.
 */
@JvmName("HandleLifecycleOf")
@Composable
fun ((LifecycleOwner, Lifecycle.Event) -> Unit).HandleLifecycle() = HandleLifecycle(this)
