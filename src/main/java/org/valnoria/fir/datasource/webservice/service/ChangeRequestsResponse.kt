/*
 * Deserializes a change requests response body into a list of DtoChangeRequest through Ktor's
 * body().
 */
package org.valnoria.fir.datasource.webservice.service

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import org.valnoria.fir.datasource.webservice.dto.DtoChangeRequest

internal suspend inline fun HttpResponse.readChangeRequests(): List<DtoChangeRequest> =
    body()
