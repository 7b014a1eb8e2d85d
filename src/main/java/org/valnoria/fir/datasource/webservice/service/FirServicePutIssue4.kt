/*
 * Decodes the body of an issue PUT response into the issue DTO.
 */
package org.valnoria.fir.datasource.webservice.service

import io.ktor.client.statement.HttpResponse
import io.ktor.util.reflect.typeInfo
import org.valnoria.fir.datasource.webservice.dto.DtoIssue

/**
 * A null body makes the cast throw rather than return null.
 */
private suspend fun putIssueResponse(response: HttpResponse): DtoIssue =
            response.call.bodyNullable(typeInfo<DtoIssue>()) as DtoIssue
