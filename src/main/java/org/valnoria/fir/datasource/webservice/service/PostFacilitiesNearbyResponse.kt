/*
 * Decodes the whole response body into a List of DtoFacility, the type inferred from the return.
 */
package org.valnoria.fir.datasource.webservice.service

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import org.valnoria.fir.datasource.webservice.dto.DtoFacility

internal suspend fun HttpResponse.facilities(): List<DtoFacility> = body()
