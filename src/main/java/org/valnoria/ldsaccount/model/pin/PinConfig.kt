package org.valnoria.ldsaccount.model.pin

import kotlin.time.Duration.Companion.seconds

object PinConfig {
    // Lockout after the 1st, 2nd, ... run of wrong PINs; later runs reuse the last one
    val lockTimeoutsSeconds = listOf(30L, 60L, 300L, 900L, 3600L)

    val biometricLockTimeout = 30.seconds
}
