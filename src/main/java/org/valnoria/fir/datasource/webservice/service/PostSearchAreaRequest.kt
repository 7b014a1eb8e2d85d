/*
 * Posts a cluster request as JSON to the facilities search area endpoint and returns the raw
 * response, which postSearchAreaResponse decodes.
 */
package org.valnoria.fir.datasource.webservice.service

import io.ktor.client.HttpClient
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import org.valnoria.fir.datasource.webservice.dto.DtoClusterRequest

internal suspend  fun HttpClient.postSearchAreaRequest(request: DtoClusterRequest): HttpResponse =
    post(FirService.Api.Facilities.SearchArea()) {
        contentType(ContentType.Application.Json)
        setBody(request)
    }
