/*
 * Sends a GET for the update requests resource of one issue and returns the response undecoded.
 */
package org.valnoria.fir.datasource.webservice.service

import io.ktor.client.HttpClient
import io.ktor.client.plugins.resources.get
import io.ktor.client.statement.HttpResponse
import io.ktor.http.appendPathSegments

internal suspend fun HttpClient.requestChangeRequests(
    issueId: Long,
): HttpResponse =
    get(FirService.Api.UpdateRequests()) {
        // The issue id is appended as the last path segment, after the resource's own path.
        url.appendPathSegments(issueId.toString())
    }
