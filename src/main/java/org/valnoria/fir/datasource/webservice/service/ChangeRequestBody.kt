/*
 * Suspends to read a Ktor response body and convert it into a DtoChangeRequest.
 */
package org.valnoria.fir.datasource.webservice.service

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse

import org.valnoria.fir.datasource.webservice.dto.DtoChangeRequest

internal suspend fun HttpResponse.changeRequestBody(): DtoChangeRequest =
    body<DtoChangeRequest>()
