/*
 * Decodes a response body into a single DtoFacility, typed by the declared return type.
 */
package org.valnoria.fir.datasource.webservice.service

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse

import org.valnoria.fir.datasource.webservice.dto.DtoFacility

internal suspend fun HttpResponse.facilityBody(): DtoFacility {
    return body()
}
