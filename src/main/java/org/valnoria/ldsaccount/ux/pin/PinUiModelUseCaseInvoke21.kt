/*
 * Runs one pinPrefs write for a user, chosen by type. Type 0 restores oldPin as the PIN, 1 resets
 * counts, 2 clears everything, and any other value starts a PIN change. pinPrefs is read through
 * the dispatcher on each access.
 */
package org.valnoria.ldsaccount.ux.pin

import org.valnoria.ldsaccount.prefs.PinInfo
import org.valnoria.ldsaccount.prefs.PinPrefsImpl

internal class PinUiModelUseCaseInvoke21(
    private val dispatcher: PinUiModelUseCase,
    val userPinInfo: PinInfo,
    val type: Int,
) : suspend () -> Unit {
    private val pinPrefs get() = dispatcher.pinPrefs

    override suspend fun invoke() {
        with (pinPrefs) {
            val userId = userPinInfo.userId
            when (type) {
                0 -> setPin(userId, userPinInfo.oldPin)
                1 -> resetCounts(userId, false)
                2 -> clearAll(userId)
                else -> startPinChange(userId)
            }
        }
    }
}
