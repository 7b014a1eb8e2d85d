/*
 * Packs a user's PinInfo, the PIN mode and the biometric state into one Triple, the input shape
 * PinUiModelUseCaseStateCollector takes; nulls pass through unchanged.
 */
package org.valnoria.ldsaccount.ux.pin

import org.valnoria.ldsaccount.model.pin.Biometrics
import org.valnoria.ldsaccount.model.pin.PinMode
import org.valnoria.ldsaccount.prefs.PinInfo

class PinUiModelUseCaseInvoke1 : suspend (PinInfo?, PinMode, Biometrics?) -> Triple<PinInfo?, PinMode, Biometrics?> {
    override suspend operator fun invoke(userPinInfo: PinInfo?, pinMode: PinMode, biometricState: Biometrics?): Triple<PinInfo?, PinMode, Biometrics?> =
        Triple(userPinInfo, pinMode, biometricState)
}
