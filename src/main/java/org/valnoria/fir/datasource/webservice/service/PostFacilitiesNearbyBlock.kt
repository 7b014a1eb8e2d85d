/*
 * Sends a nearby-facilities search as a JSON POST to the route defined by
 * FirService.Api.Facilities.Nearby, and returns the raw HttpResponse without checking its status.
 */
package org.valnoria.fir.datasource.webservice.service

import io.ktor.client.HttpClient
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import org.valnoria.fir.datasource.webservice.dto.DtoNearbySearch

internal suspend fun HttpClient.postFacilitiesNearbyBlock(dtoNearbySearch: DtoNearbySearch): HttpResponse =
    post(FirService.Api.Facilities.Nearby()) {
        setBody(dtoNearbySearch)
        // The JSON content type tells the server how the DTO body is encoded.
        contentType(ContentType.Application.Json)
    }
