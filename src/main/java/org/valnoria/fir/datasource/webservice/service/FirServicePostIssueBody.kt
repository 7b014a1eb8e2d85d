/*
 * Decodes a response body as DtoIssue; the return type selects the decoding target.
 */
package org.valnoria.fir.datasource.webservice.service

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import org.valnoria.fir.datasource.webservice.dto.DtoIssue

internal suspend fun HttpResponse.issueBody(): DtoIssue {
    return body()
}
