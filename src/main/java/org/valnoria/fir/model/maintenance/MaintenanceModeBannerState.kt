/*
 * Models three banner outcomes: upcoming with its timeframe, maintenance in progress, or no
 * banner.
 */
package org.valnoria.fir.model.maintenance

sealed class MaintenanceModeBannerState {
    data class Upcoming(val timeframe: MaintenanceModeTimeframe) : MaintenanceModeBannerState()
    data object InProgress : MaintenanceModeBannerState()
    data object Hidden : MaintenanceModeBannerState()
}
