/*
 * Records a failed unlock for a user in pinPrefs. A biometric failure sets the unlock time to now
 * plus PinConfig.biometricLockTimeout. A PIN failure bumps the try count. At five or more tries it
 * also bumps the fail count and sets a lockout taken from PinConfig.lockTimeoutsSeconds.
 */
package org.valnoria.ldsaccount.ux.pin

import org.valnoria.ldsaccount.model.pin.PinConfig
import org.valnoria.ldsaccount.prefs.PinPrefsImpl
import kotlin.time.Clock
import kotlin.time.Duration.Companion.seconds
import kotlin.time.ExperimentalTime

@OptIn(ExperimentalTime::class)
class PinUiModelUseCaseOnFail(private val dispatcher: PinUiModelUseCase) : suspend (String, Boolean) -> Unit {

    override suspend operator fun invoke(userId: String, fromBiometric: Boolean) {
        val pinPrefs = dispatcher.pinPrefs
        if (fromBiometric) {
            val timeout = Clock.System.now().plus(PinConfig.biometricLockTimeout)

            pinPrefs.setUnlockTime(userId, timeout)
        } else {
            val tries = pinPrefs.incrementTryCount(userId)

            // Lock out after five wrong attempts
            if (tries >= 5) {
                val failCount = pinPrefs.incrementFailCount(userId)

                val now = Clock.System.now()
                // coerceIn clamps the index, so fail counts past the table's end keep using its
                // last entry. With four entries, a count of 9 uses index 3.
                val timeout = PinConfig.lockTimeoutsSeconds[failCount.coerceIn(PinConfig.lockTimeoutsSeconds.indices)]

                pinPrefs.setUnlockTime(userId, now.plus(timeout.seconds))
            }
        }
    }
}
