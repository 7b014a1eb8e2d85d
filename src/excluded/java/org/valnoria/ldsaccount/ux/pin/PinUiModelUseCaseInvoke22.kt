package org.valnoria.ldsaccount.ux.pin

import okhttp3.Dispatcher
import org.valnoria.ldsaccount.prefs.PinPrefsImpl

/**
 * Type 0 resets the lockout and any other value resets counts. Both calls pass true.
 */
internal class PinUiModelUseCaseInvoke22(
    private val dispatcher: Dispatcher,
    val userId: String,
    val type: Int,
) : suspend () -> Unit {
    private val pinPrefs get() = dispatcher.readyAsyncCalls as PinPrefsImpl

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
