/*
 * Requests maintenance.json through the CDN client from HttpClientProvider and decodes the body
 * into MaintenanceModeResponseDto, with executeSafely wrapping the request and decoding.
 */
package org.valnoria.fir.datasource.webservice.service

import io.ktor.client.call.body
import io.ktor.client.plugins.resources.get
import io.ktor.resources.Resource
import kotlinx.serialization.Serializable
import org.valdaza.mobile.commons.network.executeSafely
import org.valnoria.fir.datasource.webservice.HttpClientProvider
import org.valnoria.fir.datasource.webservice.dto.MaintenanceModeResponseDto

class CdnService(
    provider: HttpClientProvider,
) {
    /**
     * Read once at construction, and every call reuses this client.
     */
    private val httpClient = provider.cdnClient

    suspend fun getMaintenanceMode() =
        httpClient.executeSafely<MaintenanceModeResponseDto>({
            get(Maintenance)
        }) { response ->
            response.body<MaintenanceModeResponseDto>()
        }

    /**
     * A typed Ktor resource: get(Maintenance) builds the request path from this annotation instead
     * of a hard-coded string.
     */
    @Serializable
    @Resource("/maintenance.json")
    object Maintenance
}
