/*
 * Turns a remaining lockout in milliseconds into a clock string, or null for negative input. Hours
 * appear only when nonzero. For example, 3_725_000 ms becomes 1:02:05 and 59_400 ms becomes 00:59.
 */
package org.valnoria.ldsaccount.ux.pin

import java.util.Locale
import java.util.concurrent.TimeUnit

internal class PinUiModelUseCaseFormatTimer : suspend (Long) -> String? {
    override suspend operator fun invoke(milliseconds: Long): String? =
        milliseconds.takeUnless { it < 0 }?.run {
            // To properly round down final second, add a half second and then round down
            val lockoutWithHalfSecond = milliseconds + 500

            // Each smaller unit first subtracts the larger units already taken, so minutes and
            // seconds stay in 0 to 59.
            val hours = lockoutWithHalfSecond / 3_600_000L
            val minutes =
                (lockoutWithHalfSecond - TimeUnit.HOURS.toMillis(hours)) / 60_000L
            val seconds =
                (lockoutWithHalfSecond - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes)) / 1000L

            if (hours > 0)
                String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
            else
                String.format(Locale.US, "%02d:%02d", minutes, seconds)
        }
}
