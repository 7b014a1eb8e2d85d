/*
 * Resets a user's lockout in pinPrefs when type is 0, and otherwise resets the user's counts; both
 * calls pass true as the second argument.
 */
package org.valnoria.ldsaccount.ux.pin

import org.valnoria.ldsaccount.prefs.PinPrefsImpl

internal class PinUiModelUseCaseInvoke22(
    private val dispatcher: PinUiModelUseCase,
    val userId: String,
    val type: Int,
) : suspend () -> Unit {
    private val pinPrefs get() = dispatcher.pinPrefs

    override suspend fun invoke() {
        with (pinPrefs) {
            if (type == 0) {
                resetLockout(userId, true)
            } else {
                resetCounts(userId, true)
            }
        }
    }
}
