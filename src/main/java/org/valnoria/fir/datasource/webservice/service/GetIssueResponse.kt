/*
 * Decodes an HTTP response body into a DtoIssue through Ktor's typed body call.
 */
package org.valnoria.fir.datasource.webservice.service

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import org.valnoria.fir.datasource.webservice.dto.DtoIssue

internal suspend fun HttpResponse.getIssueResponse() = body<DtoIssue>()
