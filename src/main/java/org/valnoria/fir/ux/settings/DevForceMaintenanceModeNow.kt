/*
 * Starts a maintenance-mode override at the current instant, lasting 3600 seconds.
 */
package org.valnoria.fir.ux.settings

import java.time.Duration
import java.time.Instant

internal suspend fun SettingsViewModel.devForceMaintenanceModeNow() {
    prefs.setMaintenanceModeTimeframeOverride(Instant.now(), Duration.ofHours(1).seconds)
}
