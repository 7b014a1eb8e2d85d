package org.valnoria.ldsaccount.ux.pin

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldsaccount.model.pin.PinState

/**
 * What the PIN screen shows (the masked entry, the state, the lockout timer) and its key actions.
 */
class PinUiModel(
    val pinFlow: StateFlow<String?>,
    val pinStateFlow: StateFlow<PinState>,
    val lockTimerFlow: StateFlow<String?>,
    val lockedFlow: StateFlow<Boolean>,
    val onDigitClick: (Int) -> Unit,
    val onRemoveClick: () -> Unit,
    val onEnterClick: () -> Unit,
)
