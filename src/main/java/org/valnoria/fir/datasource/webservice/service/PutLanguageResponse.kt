/*
 * Decodes a response body into a DtoEnumList.
 */
package org.valnoria.fir.datasource.webservice.service

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import org.valnoria.fir.datasource.webservice.dto.DtoEnumList

/**
 * Throws if the body cannot be converted to that type.
 */
internal suspend inline fun HttpResponse.toDtoEnumList() = this.body<DtoEnumList>()
