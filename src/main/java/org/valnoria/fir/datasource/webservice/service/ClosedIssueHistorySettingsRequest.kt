/*
 * Issues a GET to the ClosedIssueHistorySetting resource through Ktor Resources and returns the
 * raw, still unparsed response.
 */
package org.valnoria.fir.datasource.webservice.service

import io.ktor.client.HttpClient
import io.ktor.client.plugins.resources.get
import io.ktor.client.statement.HttpResponse

internal suspend fun ClosedIssueHistorySettingsRequest(client: HttpClient): HttpResponse {
    return client.get(FirService.Api.User.ClosedIssueHistorySetting())
}
