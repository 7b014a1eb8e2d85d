/*
 * Turns a user id, a PIN mode and biometric info into the PIN screen's PinUiModel. The current
 * user's PinInfo, swapped on each new id, feeds two things: the state collector that writes mode,
 * and the curPinInfo holder the enter action reads. A second per-user flow of lock milliseconds is
 * shared between the timer text and the locked flag. During PIN creation, validateCreatePin keeps
 * the first entry until a matching second one is saved.
 */
package org.valnoria.ldsaccount.ux.pin

import android.app.Application
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.valdaza.mobile.commons.util.LdsDeviceUtil
import org.valnoria.ldsaccount.model.pin.Biometrics
import org.valnoria.ldsaccount.model.pin.PinMode
import org.valnoria.ldsaccount.model.pin.PinState
import org.valnoria.ldsaccount.prefs.PinInfo
import org.valnoria.ldsaccount.prefs.PinPrefsImpl
import org.valnoria.ldsaccount.util.pin.PinRepeatCheck

/**
 * Builds the PIN screen's model for the user in userIdFlow: its PIN state, lockout timer and the
 * keypad actions, which check, create, change and remove the PIN in PinPrefsImpl.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class PinUiModelUseCase(val application: Application) {
    val pinPrefs = PinPrefsImpl(application)
    val deviceUtil = LdsDeviceUtil(application)

    operator fun invoke(
        scope: CoroutineScope,
        userIdFlow: StateFlow<String?>,
        pinModeFlow: MutableStateFlow<PinMode>,
        biometricInfoFlow: StateFlow<Biometrics?>,
    ): PinUiModel {
        val entryFlow = MutableStateFlow("")
        // Holds the first entry while a new PIN waits to be confirmed.
        val entryConfirmedFlow = MutableStateFlow("")
        val mode = MutableStateFlow<PinState>(PinState.None)
        // A plain holder, not a flow, so onEnterClick can read the latest PinInfo at once. It is
        // filled only while the combine below collects.
        val curPinInfo = Ref.ObjectRef<PinInfo?>()
        // Nothing loads until a non-null user id arrives, and flatMapLatest drops the previous
        // user's flow on each new id.
        val userIds = userIdFlow.filterNotNull()

        @Suppress("UNCHECKED_CAST")
        val pinInfoFlow = userIds.flatMapLatest { PinInfoFlowCollector(this, 1)(it) as Flow<PinInfo?> }
            .onEach { curPinInfo.element = it }
        val stateCollector = PinUiModelUseCaseStateCollector(mode, this)
        scope.launch {
            // combine waits for one value from each of the three flows before the first state
            // update.
            combine(pinInfoFlow, pinModeFlow, biometricInfoFlow, PinUiModelUseCaseInvoke1()).collect { stateCollector(it) }
        }

        @Suppress("UNCHECKED_CAST")
        val lockMillisFlow = userIds.flatMapLatest { PinInfoFlowCollector(this, 0)(it) as Flow<Long> }
            .shareIn(scope, SharingStarted.Eagerly, 1)
        return PinUiModel(
            pinFlow = entryFlow.map { "\u2022".repeat(it.length) }.stateIn(scope, SharingStarted.Eagerly, ""),
            pinStateFlow = mode,
            lockTimerFlow = lockMillisFlow.mapLatest(PinUiModelUseCaseFormatTimer()).stateIn(scope, SharingStarted.Eagerly, null),
            lockedFlow = lockMillisFlow.mapLatest(PinUiModelUseCaseIsNonNegative()).stateIn(scope, SharingStarted.Eagerly, false),
            onDigitClick = PinUiModelUseCaseAppendDigit(entryFlow),
            onRemoveClick = { entryFlow.update { it.dropLast(1) } },
            onEnterClick = PinUiModelUseCaseAction(this, curPinInfo, pinModeFlow, entryFlow, entryConfirmedFlow, mode),
        )
    }

    // Records a wrong PIN (or a failed biometric check) and locks out when due
    fun onFail(userId: String, fromBiometric: Boolean) {
        // Launched outside the screen's scope, so it is not cancelled with that scope.
        GlobalScope.launch { PinUiModelUseCaseOnFail(this@PinUiModelUseCase)(userId, fromBiometric) }
    }

    /**
     * A new PIN is entered twice: the first entry, when valid, waits in the confirm field; a second
     * equal entry is saved, a different one starts over.
     */
    fun validateCreatePin(
        userPinInfo: PinInfo,
        enteredPin: String,
        confirmPin: String,
        updateEnteredPassword: (String) -> Unit,
        updateConfirmPassword: (String) -> Unit,
        updatePinError: (PinState) -> Unit,
    ) {
        updateEnteredPassword("")
        when {
            // Example: a first entry that isValid accepts, with the confirm field empty, moves
            // into the confirm field and CONFIRM_PIN_REQUIRED is shown. The next Enter compares
            // against it.
            confirmPin.isEmpty() && isValid(enteredPin) -> {
                updateConfirmPassword(enteredPin)
                updatePinError(PinState.None.CONFIRM_PIN_REQUIRED)
            }
            // A rejected first entry leaves the confirm field empty, so the next entry is again a
            // first entry.
            confirmPin.isEmpty() -> updatePinError(PinState.None.PIN_INVALID)
            confirmPin == enteredPin -> {
                // The save runs asynchronously, so PIN_ACCEPTED is set before the PIN is stored.
                GlobalScope.launch { pinPrefs.setPin(userPinInfo.userId, enteredPin) }
                updateConfirmPassword("")
                updatePinError(PinState.None.PIN_ACCEPTED)
            }
            else -> {
                updateConfirmPassword("")
                updatePinError(PinState.None.PIN_MISMATCH)
            }
        }
    }

    // At least MIN_PIN_LENGTH digits, not all the same, not a run up or down
    private fun isValid(pin: String): Boolean {
        // Example: "123" fails here. Four or more digits give three or more adjacent pairs.
        if (pin.length < MIN_PIN_LENGTH) return false
        // digitToInt throws IllegalArgumentException on any character that is not a digit.
        val pairs = pin.map { it.digitToInt() }.zipWithNext()
        // Each of the three checks must hold for at least one adjacent pair, not for every pair.
        return listOf(PinRepeatCheck.NOT_EQUAL, PinRepeatCheck.NOT_NEXT, PinRepeatCheck.NOT_PREVIOUS)
            .all { check -> pairs.any { (current, next) -> check(current, next) } }
    }

    companion object {
        const val MIN_PIN_LENGTH = 4
    }
}
