/*
 * Decodes a response body into DtoClosedIssueHistory, with body() typed by the declared return
 * type.
 */
package org.valnoria.fir.datasource.webservice.service

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse

import org.valnoria.fir.datasource.webservice.dto.DtoClosedIssueHistory

internal suspend fun HttpResponse.closedIssueHistorySettingsBody(): DtoClosedIssueHistory {
    return body()
}
