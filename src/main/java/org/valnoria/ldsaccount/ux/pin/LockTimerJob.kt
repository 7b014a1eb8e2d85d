/*
 * Restarts the lock countdown for a new lock time: the shared reference's previous timer is
 * cancelled first, so only one timer feeds the channel, and then either a new timer starts or -1
 * is sent at once.
 */
package org.valnoria.ldsaccount.ux.pin

import android.os.CountDownTimer
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.trySendBlocking
import org.valnoria.ldsaccount.prefs.PinPrefsImpl

/**
 * Holds the countdown timer that is currently running, so it can be cancelled when the lock time changes.
 */
class LockCountDownTimerRef {
    var timer: CountDownTimer? = null
}

@OptIn(ExperimentalTime::class)
internal suspend fun lockTimerExpiry(
    lockedUntil: Instant?,
    timerRef: LockCountDownTimerRef,
    sendChannel: SendChannel<Long>,
    pinPrefs: PinPrefsImpl,
    userId: String
) {
    timerRef.timer?.cancel()
    // The elvis branch runs only when lockedUntil is null, since apply returns its non-null
    // receiver.
    lockedUntil?.apply {
        // A lock ending 30 s from now gives 30000.
        val lockMillis = (this - Clock.System.now()).inWholeMilliseconds

        timerRef.timer = LockCountDownTimer(sendChannel, pinPrefs, userId, lockMillis)
        timerRef.timer?.start()
    } ?: sendChannel.trySendBlocking(-1)
}
