/*
 * Sends a GET to the Api.Issue resource, appending the issue id as a path segment;
 * getIssueResponse decodes the returned response.
 */
package org.valnoria.fir.datasource.webservice.service

import io.ktor.client.HttpClient
import io.ktor.client.plugins.resources.get
import io.ktor.http.appendPathSegments
import org.valnoria.fir.datasource.webservice.service.FirService.Api

internal suspend fun HttpClient.getIssueRequest(issueId: Long) = Api.Issue().let { request ->
    get(request, builder = { url.appendPathSegments(issueId.toString()) })
}
