/*
 * Sends a GET for the user's authorized positions resource and passes it the locale code, or null
 * when no locale is given.
 */
package org.valnoria.fir.datasource.webservice.service

import io.ktor.client.HttpClient
import io.ktor.client.plugins.resources.get
import io.ktor.client.statement.HttpResponse
import org.valnoria.fir.domain.Iso3Locale

internal suspend fun HttpClient.requestAuthorizedPositions(
    iso3Locale: Iso3Locale?,
): HttpResponse =
    get(FirService.Api.User.AuthorizedPositions(iso3Locale?.value))
