package org.valnoria.fir.datasource.webservice.service

import io.ktor.client.HttpClient
import io.ktor.client.plugins.resources.get
import io.ktor.client.statement.HttpResponse
import io.ktor.http.appendPathSegments

/**
 * The path comes from FirService.Api.Facility; the issue id is appended afterwards, so Resources
 * plugin is required.
 */
internal suspend fun FacilityRequest(client: HttpClient, issueId: Long): HttpResponse {
    return client.get(FirService.Api.Facility()) {
        // The issue id is added as an extra path segment after the resource path
        url.appendPathSegments(issueId.toString())
    }
}
