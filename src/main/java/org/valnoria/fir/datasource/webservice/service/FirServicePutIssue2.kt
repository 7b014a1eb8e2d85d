/*
 * Builds and sends a PUT request that updates one issue. The issue id becomes the last path
 * segment, and the update DTO is sent as a JSON body.
 */
package org.valnoria.fir.datasource.webservice.service

import io.ktor.client.HttpClient
import io.ktor.client.plugins.resources.href
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.put
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.appendPathSegments
import io.ktor.http.content.NullBody
import io.ktor.http.contentType
import io.ktor.util.reflect.typeInfo
import io.ktor.utils.io.InternalAPI
import org.valnoria.fir.datasource.webservice.dto.DtoIssueUpdate

@OptIn(InternalAPI::class)
private suspend fun putIssue(
      client: HttpClient,
      issueId: Long,
      body: DtoIssueUpdate?
  ): HttpResponse {
        val resource = FirService.Api.Issue()
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.Put
        // The resource fills in the base issue route first, so the id appended next comes after
        // it. For id 42, the path ends in the segment 42.
        client.href(resource, builder.url)
        builder.url.appendPathSegments(issueId.toString())
        // A null update sends NullBody, while bodyType still names DtoIssueUpdate.
        if (body == null) {
            builder.body = NullBody
            builder.bodyType = typeInfo<DtoIssueUpdate>()
        } else {
            builder.body = body
            builder.bodyType = typeInfo<DtoIssueUpdate>()
        }
        // Marks the request body as JSON.
        builder.contentType(ContentType.Application.Json)
        return client.put(builder)
  }
