/*
 * Tests PinUiModelUseCase's PIN rules: choosing, confirming and then unlocking with a PIN, the
 * lockout after wrong PINs, and when the biometric prompt is offered. The use case's own pinPrefs
 * reads back what its action, fail handler and state collector store. Each test works on its own
 * user id so their entries stay apart.
 */
package org.valnoria.ldsaccount.ux.pin

import android.app.Application
import android.hardware.biometrics.BiometricManager
import kotlin.jvm.internal.Ref
import kotlin.time.Clock
import kotlin.time.Duration.Companion.seconds
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.annotation.Config
import org.valnoria.ldsaccount.model.pin.Biometrics
import org.valnoria.ldsaccount.model.pin.PinMode
import org.valnoria.ldsaccount.model.pin.PinState
import org.valnoria.ldsaccount.prefs.PinInfo

@OptIn(ExperimentalTime::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PinRulesTest {
    private val useCase = PinUiModelUseCase(RuntimeEnvironment.getApplication())
    private val pinPrefs = useCase.pinPrefs

    /**
     * Reads the first PinInfo emitted for the user; the !! fails the test when none is stored.
     */
    private fun pinInfo(userId: String) = runBlocking { pinPrefs.getPinInfoFlow(userId).first()!! }

    /**
     * Waits up to five seconds for the stored PIN to equal the given value, so the save made by
     * enter() is awaited rather than assumed done when enter() returns.
     */
    private fun awaitPin(userId: String, pin: String?) = runBlocking {
        withTimeout(5000) { pinPrefs.getPinInfoFlow(userId).first { it?.pin == pin } }
    }

    @Test
    fun createAndUnlock() {
        val mode = MutableStateFlow(PinMode.NORMAL)
        val entry = MutableStateFlow("")
        val confirm = MutableStateFlow("")
        val state = MutableStateFlow<PinState>(PinState.None)
        // The action reads the current PinInfo through this reference. It is swapped for the saved
        // one below, so later entries are checked against the new PIN.
        val info = Ref.ObjectRef<PinInfo?>().apply { element = pinInfo("create") }
        val enter = PinUiModelUseCaseAction(useCase, info, mode, entry, confirm, state)

        // A PIN of one repeated digit and an ascending run are both expected to be refused as
        // invalid.
        entry.value = "1111"
        enter()
        assertEquals(PinState.None.PIN_INVALID, state.value)
        entry.value = "1234"
        enter()
        assertEquals(PinState.None.PIN_INVALID, state.value)

        entry.value = "1357"
        enter()
        assertEquals(PinState.None.CONFIRM_PIN_REQUIRED, state.value)
        entry.value = "1358"
        enter()
        assertEquals(PinState.None.PIN_MISMATCH, state.value)

        entry.value = "1357"
        enter()
        entry.value = "1357"
        enter()
        assertEquals(PinState.None.PIN_ACCEPTED, state.value)
        info.element = awaitPin("create", "1357")

        entry.value = "2468"
        enter()
        assertEquals(PinState.None.PIN_REJECTED, state.value)
        entry.value = "1357"
        enter()
        assertEquals(PinState.None.PIN_ACCEPTED, state.value)
    }

    @Test
    fun fiveWrongPinsLockOut() = runBlocking {
        val onFail = PinUiModelUseCaseOnFail(useCase)
        repeat(4) { onFail("lock", false) }
        assertNull(pinInfo("lock").unlockTime)

        onFail("lock", false)
        val unlock = pinInfo("lock").unlockTime!!
        // The lockout is set about 30 s after the failure, and the 25 s lower bound allows up to 5
        // s to pass before the check. For example, a lockout set at t+30 s and read at t+2 s lies
        // 28 s ahead.
        assertTrue(unlock > Clock.System.now() + 25.seconds && unlock <= Clock.System.now() + 30.seconds)

        // Each further wrong PIN locks for the next, longer timeout
        onFail("lock", false)
        assertTrue(pinInfo("lock").unlockTime!! > Clock.System.now() + 55.seconds)

        // Once the lockout is over, five more tries are allowed
        pinPrefs.resetLockout("lock", true)
        onFail("lock", false)
        assertNull(pinInfo("lock").unlockTime)

        // With the flag true, a single failure on a fresh user already locks out, unlike the four
        // calls above with false.
        onFail("bio", true)
        assertTrue(pinInfo("bio").unlockTime!! > Clock.System.now() + 25.seconds)
    }

    @Test
    fun biometricsOnlyWhenOffered() = runBlocking {
        pinPrefs.setPin("bio", "1357")
        val state = MutableStateFlow<PinState>(PinState.None)
        PinUiModelUseCaseStateCollector(state, useCase)(Triple(pinInfo("bio"), PinMode.NORMAL, Biometrics.None))
        assertEquals(PinState.None.PIN_REQUIRED, state.value)

        // Makes the platform BiometricManager report that it can authenticate. The state is then
        // put back to None so the second call starts from the same state as the first.
        Shadow.extract<ShadowBiometricManager>(RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        state.value = PinState.None
        PinUiModelUseCaseStateCollector(state, useCase)(Triple(pinInfo("bio"), PinMode.NORMAL, Biometrics.PromptInfo("App")))
        assertTrue(state.value is PinState.Biometric)
    }
}
