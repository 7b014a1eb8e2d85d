/*
 * Sends a help request to the typed HelpRequest resource route as JSON and returns the raw
 * response without reading it, so helpRequestBody can decode it later.
 */
package org.valnoria.fir.datasource.webservice.service

import io.ktor.client.HttpClient
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import org.valnoria.fir.datasource.webservice.dto.DtoHelpRequest

internal suspend fun HttpClient.postHelpRequest(body: DtoHelpRequest?): HttpResponse {
    return post(FirService.Api.HelpRequest()) {
        setBody(body)
        contentType(ContentType.Application.Json)
    }
}
