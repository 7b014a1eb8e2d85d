/*
 * Gets the maintenance-mode status through CdnService, but returns a failure result right away
 * when NetworkUtil reports no connection.
 */
package org.valnoria.fir.datasource.webservice.remotesource

import org.valdaza.mobile.commons.ext.NetworkDisconnectedException
import org.valdaza.mobile.commons.network.ApiResponse
import org.valdaza.mobile.commons.network.NetworkUtil
import org.valnoria.fir.datasource.webservice.service.CdnService

class CdnRemoteSource(
    private val networkUtil: NetworkUtil,
    private val cdnService: CdnService
) {

    suspend fun getMaintenanceModeResponse() = if (!networkUtil.isConnected()) {
        // The failure is returned as a value rather than thrown, and no request is attempted while
        // offline.
        ApiResponse.Failure.Exception(NetworkDisconnectedException("Network disconnected."))
    } else {
        cdnService.getMaintenanceMode()
    }

}
