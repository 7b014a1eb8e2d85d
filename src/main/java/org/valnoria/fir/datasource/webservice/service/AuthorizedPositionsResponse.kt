/*
 * Deserializes an authorized positions response body into a list of DtoApprovedCallings through
 * Ktor's body().
 */
package org.valnoria.fir.datasource.webservice.service

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import org.valnoria.fir.datasource.webservice.dto.DtoApprovedCallings

internal suspend inline fun HttpResponse.readAuthorizedPositions(): List<DtoApprovedCallings> =
    body()
