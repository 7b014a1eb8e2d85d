/*
 * Deserializes a response body into a list of issue type DTOs through Ktor's body().
 */
package org.valnoria.fir.datasource.webservice.service

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import org.valnoria.fir.datasource.webservice.dto.DtoIssueType

internal suspend inline fun HttpResponse.readAdditionalIssueTypes(): List<DtoIssueType> =
    body()
