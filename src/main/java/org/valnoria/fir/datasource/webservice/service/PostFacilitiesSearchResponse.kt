/*
 * Reads the response body as a single DtoFacilitySearch object, with the type taken from the
 * return.
 */
package org.valnoria.fir.datasource.webservice.service

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import org.valnoria.fir.datasource.webservice.dto.DtoFacilitySearch

internal suspend fun HttpResponse.facilitySearch(): DtoFacilitySearch = body()
