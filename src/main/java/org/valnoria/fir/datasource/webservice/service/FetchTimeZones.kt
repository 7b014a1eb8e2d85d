/*
 * Sends a GET for the time-zones resource through Ktor's resources plugin, leaving the response
 * for readTimeZones to decode.
 */
package org.valnoria.fir.datasource.webservice.service

import io.ktor.client.HttpClient
import io.ktor.client.plugins.resources.get

internal suspend fun HttpClient.fetchTimeZones() = get(FirService.Api.User.TimeZones())
