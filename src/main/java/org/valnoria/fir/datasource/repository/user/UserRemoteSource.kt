/*
 * Forwards each call unchanged to one of two web services: FirService for the user, time zones,
 * closed issue history and notification settings, and MPPService for app instance registration.
 * Nothing is cached or transformed, so return values and errors are exactly those of the service
 * calls.
 */
package org.valnoria.fir.datasource.repository.user

import org.valnoria.fir.datasource.webservice.dto.DtoFCMRegistration
import org.valnoria.fir.datasource.webservice.dto.DtoFCMUpdate
import org.valnoria.fir.datasource.webservice.dto.DtoHistoryUpdate
import org.valnoria.fir.datasource.webservice.dto.DtoNotificationSettings
import org.valnoria.fir.datasource.webservice.service.FirService
import org.valnoria.fir.datasource.webservice.service.MPPService
import org.valnoria.fir.domain.Iso3Locale

class UserRemoteSource(
    private val firService: FirService,
    private val mppService: MPPService,
) {
    suspend fun getUser() = firService.getUser()
    suspend fun registerAppInstance(registration: DtoFCMRegistration) = mppService.postAppInstances(registration)
    /**
     * Update and delete both take the instance id as an argument separate from any payload.
     */
    suspend fun updateAppInstance(id: String, update: DtoFCMUpdate) = mppService.putAppInstances(id, update)
    suspend fun deleteAppInstance(id: String) = mppService.deleteAppInstances(id)
    /**
     * The zone and its override flag are sent in one call, so both must be passed on every
     * update.
     */
    suspend fun syncTimezone(timeZone: String, overrideExisting: Boolean) = firService.putTimeZone(timeZone, overrideExisting)
    suspend fun getTimeZones() = firService.getTimeZones()
    /**
     * Writes send a DtoHistoryUpdate, while the getter below returns FirService's own result type.
     */
    suspend fun updateClosedHistorySettings(closedIssueHistory: DtoHistoryUpdate) = firService.putClosedIssueHistorySettings(closedIssueHistory)
    suspend fun getClosedIssueHistorySettings() = firService.getClosedIssueHistorySettings()
    /**
     * Notification settings are fetched for a given Iso3Locale, but the put call below sends no
     * locale.
     */
    suspend fun getNotificationSettings(iso3Locale: Iso3Locale) = firService.getNotificationSettings(iso3Locale)
    suspend fun putNotificationSettings(settings: DtoNotificationSettings) = firService.putNotificationSettings(settings)
}
