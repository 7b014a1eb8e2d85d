package org.valnoria.fir.datasource.webservice.service

import io.ktor.client.HttpClient
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.appendPathSegments
import io.ktor.http.contentType
import org.valnoria.fir.datasource.webservice.dto.DtoAttachmentPost

// The issue id is appended as an extra path segment after the attachment resource path.
internal suspend fun HttpClient.postAttachment(
    issueId: Long,
    body: DtoAttachmentPost,
) = post(FirService.Api.Issue.Attachment()) {
    // For issueId 42 the path ends in /42.
    url.appendPathSegments(issueId.toString())
    setBody(body)
    // JSON content type lets content negotiation serialize DtoAttachmentPost.
    contentType(ContentType.Application.Json)
}
