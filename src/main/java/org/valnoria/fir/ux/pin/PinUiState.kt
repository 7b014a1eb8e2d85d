/*
 * Holds what the PIN screen needs: its mode, biometric prompt details, bottom button label, and
 * the click and success callbacks.
 */
package org.valnoria.fir.ux.pin

import android.content.Context
import org.valnoria.ldsaccount.model.pin.Biometrics
import org.valnoria.ldsaccount.model.pin.PinMode

data class PinUiState(
    val pinMode: PinMode,
    val biometrics: Biometrics,
    val bottomButtonText: String,
    val onBottomButtonClick: (Context) -> Unit,
    val onSuccess: (PinMode) -> Unit,
)
