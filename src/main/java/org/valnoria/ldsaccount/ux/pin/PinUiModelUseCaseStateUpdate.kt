/*
 * Wraps a MutableStateFlow in a setter lambda, so callers such as the submit action can change it
 * without holding the flow.
 */
package org.valnoria.ldsaccount.ux.pin

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import org.valnoria.ldsaccount.model.pin.PinState

// Appends a typed digit to the PIN entered so far
internal fun PinUiModelUseCaseAppendDigit(target: MutableStateFlow<String>): (Int) -> Unit =
    { digit -> target.update { it + digit } }

internal fun PinUiModelUseCaseStateUpdate(target: MutableStateFlow<String>): (String) -> Unit =
    { newValue -> target.value = newValue }

/**
 * JvmName keeps the two overloads apart on the JVM, where both erase to the same MutableStateFlow
 * parameter signature.
 */
@JvmName("PinUiModelUseCasePinStateUpdate")
internal fun PinUiModelUseCaseStateUpdate(target: MutableStateFlow<PinState>): (PinState) -> Unit =
    { newValue -> target.value = newValue }
