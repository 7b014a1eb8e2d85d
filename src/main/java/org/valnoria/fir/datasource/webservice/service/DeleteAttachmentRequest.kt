package org.valnoria.fir.datasource.webservice.service

import io.ktor.client.HttpClient
import io.ktor.client.plugins.resources.delete
import io.ktor.client.statement.HttpResponse
import io.ktor.http.appendPathSegments

/**
 * Deletes the specified attachment from an issue
 *
 * @return The response to the request
 */
public suspend fun HttpClient.deleteAttachmentRequest(
    issueId: Long,
    attachmentId: Long,
): HttpResponse {
    val resourcePath = FirService.Api.Issue.Attachment()

    return delete(resourcePath) {
        // Segments follow the resource path in this order, so issue 12 and attachment 7 end with
        // /12/7.
        url.appendPathSegments(issueId.toString(), attachmentId.toString())
    }
}
