package org.valnoria.ldsaccount.model.pin

import kotlin.time.Duration.Companion.seconds

object PinConfig {
    // Lockout indexed by the number of lockouts so far (1 for the first); later ones reuse the last
    val lockTimeoutsSeconds = listOf(0L, 30L, 60L, 300L, 900L, 3600L)

    val biometricLockTimeout = 30.seconds
}
