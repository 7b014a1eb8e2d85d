/*
 * Sends a GET to the Api.User.NotificationSettingsMobile resource.
 */
package org.valnoria.fir.datasource.webservice.service

import io.ktor.client.HttpClient
import io.ktor.client.plugins.resources.get
import io.ktor.http.appendPathSegments
import org.valnoria.fir.datasource.webservice.service.FirService.Api
import org.valnoria.fir.domain.Iso3Locale

/**
 * When locale is null, no segment is appended, so the bare resource path is requested.
 */
internal suspend fun HttpClient.getNotificationSettingsRequest(
    locale: Iso3Locale?,
) = Api.User.NotificationSettingsMobile().let { request ->
    get(request, builder = { locale?.value?.let { url.appendPathSegments(it) } })
}
