/*
 * Holds the PIN screen's inputs as state flows that start with no user, PinMode.NORMAL and no
 * biometric info. It builds uiModel once, at construction, by applying a PinUiModelUseCase to
 * viewModelScope and those flows. Work launched in that scope therefore ends when the ViewModel is
 * cleared.
 */
package org.valnoria.ldsaccount.ux.pin

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldsaccount.model.pin.Biometrics
import org.valnoria.ldsaccount.model.pin.PinMode

class PinViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val userIdFlow = MutableStateFlow<String?>(null)

    @JvmField
    val pinModeFlow = MutableStateFlow(PinMode.NORMAL)

    @JvmField
    val biometricInfoFlow = MutableStateFlow<Biometrics?>(null)

    // Entry and state are exposed read-only; only the model's handlers change them.
    @JvmField
    val uiModel: PinUiModel = PinUiModelUseCase(application)(viewModelScope, userIdFlow, pinModeFlow, biometricInfoFlow)
}
