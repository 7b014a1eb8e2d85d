/*
 * Posts an issue to the typed Issue resource route with a JSON content type and returns the
 * response unread, so issueBody or postIssueError can handle it afterwards.
 */
package org.valnoria.fir.datasource.webservice.service

import io.ktor.client.HttpClient
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import org.valnoria.fir.datasource.webservice.dto.DtoIssuePost

internal suspend fun HttpClient.postIssue(body: DtoIssuePost?): HttpResponse {
    return post(FirService.Api.Issue()) {
        setBody(body)
        contentType(ContentType.Application.Json)
    }
}
