/*
 * Derives the PIN screen's starting PinState from a Triple of PinInfo, mode and biometric state,
 * and writes it into stateFlow. It acts only when all inputs are present and stateFlow still holds
 * PinState.None. A missing PIN with an old one present is restored through
 * PinUiModelUseCaseInvoke21, and the call ends there. An expired unlock time triggers resetLockout
 * through PinUiModelUseCaseInvoke22. In the first mode it offers a biometric prompt when the
 * device and configuration allow it, and otherwise asks for the PIN.
 */
package org.valnoria.ldsaccount.ux.pin

import android.app.Application
import androidx.biometric.BiometricManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.valdaza.mobile.commons.util.LdsDeviceUtil
import org.valnoria.ldsaccount.model.pin.Biometrics
import org.valnoria.ldsaccount.model.pin.PinMode
import org.valnoria.ldsaccount.model.pin.PinState
import org.valnoria.ldsaccount.prefs.PinInfo
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

@OptIn(ExperimentalTime::class)
internal class PinUiModelUseCaseStateCollector(
    private val stateFlow: MutableStateFlow<PinState>,
    private val dispatcher: PinUiModelUseCase,
) : suspend (Triple<PinInfo?, PinMode, Biometrics?>) -> Unit {
    override suspend fun invoke(value: Triple<PinInfo?, PinMode, Biometrics?>) {
        val pinInfo = value.first
        val mode = value.second
        val biometricState = value.third
        val userId = pinInfo?.userId

        // The starting state is only derived while nothing else has been set
        if (pinInfo == null || userId == null || stateFlow.value != PinState.None || biometricState == null) return

        val pin = pinInfo.pin
        if (pin.isNullOrEmpty()) {
            val oldPin = pinInfo.oldPin
            if (!oldPin.isNullOrEmpty()) {
                // No current PIN but an old one: restore the old one
                GlobalScope.launch { PinUiModelUseCaseInvoke21(dispatcher, pinInfo, 0)() }
                return
            }
        }

        val unlockTime = pinInfo.unlockTime
        // An unlock time already in the past means the lockout has run out, so it is reset in the
        // background while derivation goes on without waiting.
        if (unlockTime != null && unlockTime < Clock.System.now()) {
            GlobalScope.launch { PinUiModelUseCaseInvoke22(dispatcher, userId, 0)() }
        }

        val state: PinState = when (mode.ordinal) {
            0 -> {
                // On a biometric match, counts are reset with type 1 and the screen is marked
                // accepted.
                val onSuccess: () -> Unit = {
                    GlobalScope.launch { PinUiModelUseCaseInvoke22(dispatcher, userId, 1)() }
                    stateFlow.value = PinState.None.PIN_ACCEPTED
                }
                // Every biometric error code is treated alike: the failure goes to onFail with
                // true and the screen falls back to PIN entry.
                val onError: (Int) -> Unit = { _ ->
                    dispatcher.onFail(userId, true)
                    stateFlow.value = PinState.None.PIN_REQUIRED
                }
                // No PIN stored and none to restore, so the flow goes straight to the creation
                // step.
                if (pin.isNullOrEmpty()) {
                    PinState.None.PIN_CONFIRMED
                } else {
                    val deviceUtil = dispatcher.deviceUtil
                    // Chrome OS devices only get PIN entry
                    if (deviceUtil.application.packageManager.hasSystemFeature("org.chromium.arc.device_management")) {
                        PinState.None.PIN_REQUIRED
                    } else {
                        val application = dispatcher.application
                        // Biometrics are offered only when the weak-biometric check succeeds and
                        // biometricState is not None. A PromptInfo value is handed out through the
                        // lambda, and any other non-None type throws.
                        if (BiometricManager.from(application).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS &&
                            biometricState != Biometrics.None
                        ) {
                            when (biometricState) {
                                is Biometrics.PromptInfo ->
                                    PinState.Biometric(BiometricCallback(onSuccess, onError)) { biometricState }
                                else -> throw NoWhenBranchMatchedException()
                            }
                        } else {
                            PinState.None.PIN_REQUIRED
                        }
                    }
                }
            }
            // Asks for the current PIN if one exists, and otherwise goes to creation.
            1 -> if (!pin.isNullOrEmpty()) PinState.None.CURRENT_PIN_REQUIRED else PinState.None.PIN_CONFIRMED
            2 -> PinState.None.CURRENT_PIN_REQUIRED
            else -> throw NoWhenBranchMatchedException()
        }
        // This is written once per derivation; the biometric callbacks may overwrite it later.
        stateFlow.value = state
    }
}
