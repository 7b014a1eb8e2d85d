/*
 * Clears the maintenance-mode timeframe override by passing a null start and a zero-second length.
 */
package org.valnoria.fir.ux.settings

internal suspend fun SettingsViewModel.devClearMaintenanceMode() {
    prefs.setMaintenanceModeTimeframeOverride(null, 0)
}
