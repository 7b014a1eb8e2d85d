/*
 * Provides the maintenance-mode timeframe as a flow that merges a cached value and an override,
 * both read from preferences. Asking for the flow also starts a refresh from the CDN in the
 * application scope. That refresh writes the result back to preferences, which makes the combined
 * flow emit again.
 */
package org.valnoria.fir.datasource.repository.maintenance

import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.valdaza.mobile.commons.network.ApiResponse
import org.valdaza.mobile.commons.network.message
import org.valnoria.fir.datasource.webservice.remotesource.CdnRemoteSource
import org.valnoria.fir.model.datastore.AppPreferenceDataSource
import org.valnoria.fir.model.maintenance.MaintenanceModeTimeframe

class MaintenanceModeRepository(private val applicationScope: CoroutineScope, private val cdnRemoteSource: CdnRemoteSource, private val prefs: AppPreferenceDataSource) {

    fun maintenanceModeTimeframeFlow(): Flow<MaintenanceModeTimeframe?> {
        // The refresh runs in applicationScope, so it outlives the caller. The returned flow shows
        // the stored values at once and updates when the write finishes.
        applicationScope.launch {
            refreshMaintenanceMode()
        }

        // A non-null override always wins. With override null and cached X, X is emitted.
        return prefs.maintenanceModeTimeframeFlow.combine(prefs.maintenanceModeTimeframeOverrideFlow) { cachedXt, overrideXt -> overrideXt ?: cachedXt }
    }

    suspend fun refreshMaintenanceMode(): Boolean {
        // Logs the failure, then clears the stored timeframe by writing null with duration 0L.
        val handleFailure: suspend (String) -> Boolean = { message ->
            Logger.d { "Clearing maintenance data: $message" }
            prefs.setMaintenanceModeTimeframe(null, 0L)
            false
        }

        val apiResponse = cdnRemoteSource.getMaintenanceModeResponse()
        if (apiResponse is ApiResponse.Success) {
            apiResponse.data.run {
                // A missing duration is stored as 0L.
                prefs.setMaintenanceModeTimeframe(start, duration ?: 0L)
            }
        }

        // A failure response clears the stored data and returns false. Any other response returns
        // true.
        return when (apiResponse) {
            is ApiResponse.Failure -> handleFailure(apiResponse.message())
            is ApiResponse.Failure.Error -> handleFailure(apiResponse.message ?: apiResponse.toString())
            is ApiResponse.Failure.Exception -> handleFailure(apiResponse.message ?: apiResponse.toString())
            else -> true
        }
    }

}
