/*
 * Sends a GET for the additional issue types resource and returns the response undecoded, for
 * readAdditionalIssueTypes to read.
 */
package org.valnoria.fir.datasource.webservice.service

import io.ktor.client.HttpClient
import io.ktor.client.plugins.resources.get
import io.ktor.client.statement.HttpResponse
import io.ktor.http.appendPathSegments
import org.valnoria.fir.domain.Iso3Locale

internal suspend fun HttpClient.requestAdditionalIssueTypes(
    iso3Locale: Iso3Locale,
    spaceNo: String,
): HttpResponse =
    get(FirService.Api.AdditionalIssueTypes()) {
        // Appends the locale code and then the space number as path segments after the resource's
        // own path.
        url.appendPathSegments(iso3Locale.value, spaceNo)
    }
