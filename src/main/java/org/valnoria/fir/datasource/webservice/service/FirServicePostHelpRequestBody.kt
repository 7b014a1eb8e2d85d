/*
 * Decodes a response body as DtoHelpRequest; the declared return type selects the target type.
 */
package org.valnoria.fir.datasource.webservice.service

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import org.valnoria.fir.datasource.webservice.dto.DtoHelpRequest

internal suspend fun HttpResponse.helpRequestBody(): DtoHelpRequest {
    return body()
}
