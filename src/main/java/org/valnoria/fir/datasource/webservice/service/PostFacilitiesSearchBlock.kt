/*
 * Posts a DtoFacilityQuery as JSON to the FirService.Api.Facilities.Search route and hands back
 * the unread HttpResponse, leaving status checks and decoding to the caller.
 */
package org.valnoria.fir.datasource.webservice.service

import io.ktor.client.HttpClient
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import org.valnoria.fir.datasource.webservice.dto.DtoFacilityQuery

internal suspend fun HttpClient.postFacilitiesSearchBlock(dto: DtoFacilityQuery): HttpResponse =
    post(FirService.Api.Facilities.Search()) {
        setBody(dto)
        // The body is encoded as JSON to match this header.
        contentType(ContentType.Application.Json)
    }
