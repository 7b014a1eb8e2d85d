/*
 * Sends a DtoChangeRequest as the body of a POST to the FirService.Api.UpdateRequest resource
 * route and returns the resulting HttpResponse.
 */
package org.valnoria.fir.datasource.webservice.service

import io.ktor.client.HttpClient
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

import org.valnoria.fir.datasource.webservice.dto.DtoChangeRequest

internal suspend fun HttpClient.sendChangeRequest(
    changeRequest: DtoChangeRequest,
) =
    post(resource = FirService.Api.UpdateRequest()) {
        setBody(changeRequest)
        // Marks the request body as JSON so the DTO is serialized as JSON.
        contentType(ContentType.Application.Json)
    }
