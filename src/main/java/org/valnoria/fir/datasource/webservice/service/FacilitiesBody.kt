/*
 * Decodes a response body into a List of DtoFacility, typed by the return type.
 */
package org.valnoria.fir.datasource.webservice.service

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse

import org.valnoria.fir.datasource.webservice.dto.DtoFacility

internal suspend fun HttpResponse.facilitiesBody(): List<DtoFacility> {
    return body()
}
