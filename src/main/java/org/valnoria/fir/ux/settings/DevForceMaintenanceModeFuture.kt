/*
 * Schedules a maintenance-mode override that starts ten seconds from now and lasts thirty seconds.
 */
package org.valnoria.fir.ux.settings

import java.time.Duration
import java.time.Instant

internal suspend fun SettingsViewModel.devForceMaintenanceModeFuture() {
    // The length is given in seconds, so 30 is passed.
    prefs.setMaintenanceModeTimeframeOverride(Instant.now().plusSeconds(Duration.ofSeconds(10).seconds), Duration.ofSeconds(30).seconds)
}
