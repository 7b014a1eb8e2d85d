/*
 * Posts a list of structure numbers as a JSON body to the structures endpoint and returns the
 * unread response.
 */
package org.valnoria.fir.datasource.webservice.service

import io.ktor.client.HttpClient
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType

internal suspend  fun HttpClient.postStructuresRequest(structureNumbers: List<String>): HttpResponse =
    post(FirService.Api.Structures()) {
        contentType(ContentType.Application.Json)
        // The whole list becomes the request body, so an empty list is still sent.
        setBody(structureNumbers)
    }
