/*
 * Sends a PUT carrying a time zone and an override flag.
 */
package org.valnoria.fir.datasource.webservice.service

import io.ktor.client.HttpClient
import io.ktor.client.plugins.resources.put

/**
 * Both arguments go only into the resource, and no request body is set.
 */
internal suspend fun HttpClient.putTimeZone(timeZone: String, overrideExisting: Boolean) =
    FirService.Api.User.TimeZone(timeZone, overrideExisting)
        .let { this.put(it) }
