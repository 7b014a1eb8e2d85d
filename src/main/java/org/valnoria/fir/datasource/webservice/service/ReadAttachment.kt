/*
 * Converts a response body into DtoAttachment with Ktor's body(), suspending until the payload is
 * received and converted.
 */
package org.valnoria.fir.datasource.webservice.service

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import org.valnoria.fir.datasource.webservice.dto.DtoAttachment

internal suspend fun HttpResponse.readAttachment(): DtoAttachment = body<DtoAttachment>()
