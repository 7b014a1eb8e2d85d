/*
 * Decodes a response body as a list of DtoUnitIssueType, the reply to
 * getIssueTypesForUnitsRequest.
 */
package org.valnoria.fir.datasource.webservice.service

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import org.valnoria.fir.datasource.webservice.dto.DtoUnitIssueType

internal suspend fun HttpResponse.getIssueTypesForUnitsResponse() = body<List<DtoUnitIssueType>>()
