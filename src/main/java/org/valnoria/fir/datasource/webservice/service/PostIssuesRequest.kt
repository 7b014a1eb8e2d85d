/*
 * Sends an issue search query as a JSON POST to the versioned issues search endpoint and returns
 * the raw response for decoding.
 */
package org.valnoria.fir.datasource.webservice.service

import io.ktor.client.HttpClient
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import org.valnoria.fir.datasource.webservice.dto.DtoIssueQuery

internal suspend  fun HttpClient.postIssuesRequest(query: DtoIssueQuery): HttpResponse =
    post(FirService.Api.V2.Issues.Search()) {
        // The JSON content type tells the server how the serialized query body is encoded.
        contentType(ContentType.Application.Json)
        setBody(query)
    }
