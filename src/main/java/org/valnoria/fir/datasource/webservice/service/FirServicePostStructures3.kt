/*
 * Decodes the body of a structures POST response into a list of facility DTOs, using Ktor's typed
 * body conversion.
 */
package org.valnoria.fir.datasource.webservice.service

import io.ktor.client.statement.HttpResponse
import io.ktor.util.reflect.typeInfo
import org.valnoria.fir.datasource.webservice.dto.DtoFacility

/**
 * A null body makes the non-null cast throw. The cast checks only List, not the element type.
 */
private suspend fun postStructuresResponse(response: HttpResponse): List<DtoFacility> =
            response.call.bodyNullable(typeInfo<List<DtoFacility>>()) as List<DtoFacility>
