/*
 * Sends mobile notification settings as a JSON body in a PUT request and returns the raw response.
 */
package org.valnoria.fir.datasource.webservice.service

import io.ktor.client.HttpClient
import io.ktor.client.plugins.resources.put
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import org.valnoria.fir.datasource.webservice.dto.DtoNotificationSettings

internal suspend fun HttpClient.putNotificationSettings(dtoNotificationSettings: DtoNotificationSettings?) =
    FirService.Api.User.NotificationSettingsMobile()
        .let {
            // The resource object fixes the URL, and this block adds the header and body.
            this.put(it) {
                contentType(ContentType.Application.Json)
                // The JSON content type tells the client how to encode the body, and a null
                // argument still reaches setBody.
                setBody(dtoNotificationSettings)
            }
        }
