/*
 * Counts down a PIN lock, sending the milliseconds left into the channel every 500 ms, then clears
 * the user's stored lock time and reached flag and sends -1 when time runs out.
 */
package org.valnoria.ldsaccount.ux.pin

import android.os.CountDownTimer
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.trySendBlocking
import org.valnoria.ldsaccount.prefs.PinPrefsImpl

class LockCountDownTimer(
    private val sendChannel: SendChannel<Long>,
    private val pinPrefs: PinPrefsImpl,
    private val userId: String,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 500) {
    override fun onTick(millisUntilFinished: Long) {
        sendChannel.trySendBlocking(millisUntilFinished)
    }

    override fun onFinish() {
        // Clearing runs in a separate coroutine, so -1 can reach the channel before the prefs are
        // cleared.
        GlobalScope.launch {
            pinPrefs.clearLockedUntil(userId)
            pinPrefs.clearReached()
        }
        // -1 signals that the lock is no longer active
        sendChannel.trySendBlocking(-1)
    }
}
