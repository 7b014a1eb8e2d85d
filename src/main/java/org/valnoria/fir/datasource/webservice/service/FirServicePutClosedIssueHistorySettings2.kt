/*
 * Builds and sends a PUT request that updates the user's closed-issue history setting, with the
 * DTO sent as the JSON body.
 */
package org.valnoria.fir.datasource.webservice.service

import io.ktor.client.HttpClient
import io.ktor.client.plugins.resources.href
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.put
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.content.NullBody
import io.ktor.http.contentType
import io.ktor.util.reflect.typeInfo
import io.ktor.utils.io.InternalAPI
import org.valnoria.fir.datasource.webservice.dto.DtoHistoryUpdate

@OptIn(InternalAPI::class)
private suspend fun putClosedIssueHistorySettings(client: HttpClient, body: DtoHistoryUpdate?): HttpResponse {
        val resource = FirService.Api.User.ClosedIssueHistorySetting()
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.Put
        // Writes the typed resource's route into the builder's URL before any body or headers are
        // set.
        client.href(resource, builder.url)
        // Without a DTO the body becomes NullBody, but bodyType names DtoHistoryUpdate in both
        // branches.
        if (body == null) {
            builder.body = NullBody
            builder.bodyType = typeInfo<DtoHistoryUpdate>()
        } else {
            builder.body = body
            builder.bodyType = typeInfo<DtoHistoryUpdate>()
        }
        builder.contentType(ContentType.Application.Json)
        // put sets the PUT method again and executes the prepared builder.
        return client.put(builder)
}
