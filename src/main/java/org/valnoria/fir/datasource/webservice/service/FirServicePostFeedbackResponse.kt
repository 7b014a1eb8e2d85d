/*
 * Reads a feedback response body, with its result type inferred as Unit.
 */
package org.valnoria.fir.datasource.webservice.service

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse

internal suspend fun FirService.postFeedbackResponse(response: HttpResponse) {
    return response.body()
}
