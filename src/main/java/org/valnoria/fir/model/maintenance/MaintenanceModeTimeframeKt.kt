/*
 * Maps each emitted timeframe to a banner state, with mapLatest dropping an unfinished mapping
 * when a newer timeframe arrives; the clock is read only when a value is emitted.
 */
@file:JvmName("MaintenanceModeTimeframeKt")

package org.valnoria.fir.model.maintenance

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest

fun StateFlow<MaintenanceModeTimeframe?>.mapToBannerStateFlow(): Flow<MaintenanceModeBannerState> =
    mapLatest { timeframe ->
        when {
            // Upcoming is tested before in progress, and a finished window falls through to
            // Hidden.
            timeframe == null -> MaintenanceModeBannerState.Hidden
            timeframe.maintenanceModeIsUpcoming() -> MaintenanceModeBannerState.Upcoming(timeframe)
            timeframe.maintenanceModeIsNow() -> MaintenanceModeBannerState.InProgress
            else -> MaintenanceModeBannerState.Hidden
        }
    }
