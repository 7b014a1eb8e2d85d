/*
 * Builds the submit action for the PIN screen. Each call reads the current PinInfo, the mode and
 * both entered strings. When no PIN is stored, it hands PIN creation to validateCreatePin.
 * Otherwise it compares the entered PIN with the stored one. A match starts a pinPrefs update on
 * GlobalScope and posts a PinState. A mismatch records a failure through onFail. Nothing happens
 * while curPinInfo holds null.
 */
package org.valnoria.ldsaccount.ux.pin

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.valnoria.ldsaccount.model.pin.PinMode
import org.valnoria.ldsaccount.model.pin.PinState
import org.valnoria.ldsaccount.prefs.PinInfo
import kotlin.jvm.internal.Ref

/**
 * The values are read when the returned lambda runs, not when it is built, so one instance keeps
 * seeing the latest flow contents across presses.
 */
internal fun PinUiModelUseCaseAction(
    dispatcher: PinUiModelUseCase,
    curPinInfo: Ref.ObjectRef<PinInfo?>,
    state: MutableStateFlow<PinMode>,
    enteredPassword: MutableStateFlow<String>,
    confirmPassword: MutableStateFlow<String>,
    pinError: MutableStateFlow<PinState>,
): () -> Unit = {
    val userPinInfo = curPinInfo.element
    val mode = state.value
    val enteredPin = enteredPassword.value
    val confirmPin = confirmPassword.value
    val updateEnteredPassword = PinUiModelUseCaseStateUpdate(enteredPassword)
    val updateConfirmPassword = PinUiModelUseCaseStateUpdate(confirmPassword)
    val updatePinError = PinUiModelUseCaseStateUpdate(pinError)

    if (userPinInfo != null) {
        val userId = userPinInfo.userId
        val curLockedOut = userPinInfo.pin

        // Branches on the ordinal, so reordering the PinMode entries changes which branch runs; an
        // ordinal above 2 throws.
        when (mode.ordinal) {
            // Unlock with the existing PIN
            0 -> {
                // With no stored PIN (null or empty), the entry is treated as creating one, and
                // both entered strings go to validateCreatePin.
                if (curLockedOut.isNullOrEmpty()) {
                    dispatcher.validateCreatePin(
                        userPinInfo,
                        enteredPin,
                        confirmPin,
                        updateEnteredPassword,
                        updateConfirmPassword,
                        updatePinError,
                    )
                } else {
                    if (curLockedOut == enteredPin) {
                        // Correct PIN.  Reset count and pass through.
                        GlobalScope.launch { PinUiModelUseCaseInvoke21(dispatcher, userPinInfo, 1)() }
                        // PIN_ACCEPTED is posted at once, without waiting for the launched count
                        // reset to finish.
                        updatePinError(PinState.None.PIN_ACCEPTED)
                    } else {
                        // Passes false for the failure, then clears both fields so the next try
                        // starts empty.
                        dispatcher.onFail(userId, false)
                        updateEnteredPassword("")
                        updateConfirmPassword("")
                        updatePinError(PinState.None.PIN_REJECTED)
                    }
                }
            }
            // Change the PIN
            1 -> {
                if (curLockedOut.isNullOrEmpty()) {
                    dispatcher.validateCreatePin(
                        userPinInfo,
                        enteredPin,
                        confirmPin,
                        updateEnteredPassword,
                        updateConfirmPassword,
                        updatePinError,
                    )
                } else {
                    if (curLockedOut == enteredPin) {
                        // Remembered current PIN.  Change to pass through.
                        GlobalScope.launch { PinUiModelUseCaseInvoke21(dispatcher, userPinInfo, 3)() }
                        // Unlike a plain unlock, both fields are cleared here so the new PIN can
                        // be typed fresh after PIN_CONFIRMED.
                        updateEnteredPassword("")
                        updateConfirmPassword("")
                        updatePinError(PinState.None.PIN_CONFIRMED)
                    } else {
                        dispatcher.onFail(userId, false)
                        updateEnteredPassword("")
                        updateConfirmPassword("")
                        updatePinError(PinState.None.PIN_REJECTED)
                    }
                }
            }
            // Remove the PIN
            2 -> {
                // Removing needs a stored PIN; if there is none, error throws
                // IllegalStateException out of the action.
                if (curLockedOut.isNullOrEmpty()) {
                    error("Attempt to remove pin, but pin doesn't exist for $userId")
                }
                // In this mode only the entered field is cleared, whether or not the PIN matches;
                // the confirm field is left as is.
                updateEnteredPassword("")
                if (curLockedOut == enteredPin) {
                    // Type 2 makes PinUiModelUseCaseInvoke21 call clearAll for this user.
                    GlobalScope.launch { PinUiModelUseCaseInvoke21(dispatcher, userPinInfo, 2)() }
                    updatePinError(PinState.None.PIN_ACCEPTED)
                } else {
                    dispatcher.onFail(userId, false)
                    updatePinError(PinState.None.PIN_REJECTED)
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
