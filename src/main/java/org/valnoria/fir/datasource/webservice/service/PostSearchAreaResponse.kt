/*
 * Turns a search area response into cluster results, or null when the server reports no content.
 */
package org.valnoria.fir.datasource.webservice.service

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import org.valnoria.fir.datasource.webservice.dto.DtoClusterResults

/**
 * A 204 status returns null before the body is read, because there is no payload to decode.
 */
internal suspend  fun HttpResponse.postSearchAreaResponse(): DtoClusterResults? =
    if (status == HttpStatusCode.NoContent) null else call.body<DtoClusterResults?>()
