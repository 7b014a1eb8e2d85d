/*
 * Submits every pending feedback entry in one JSON POST to FirService.Api.Issue.SubmitFeedback and
 * returns the raw response.
 */
package org.valnoria.fir.datasource.webservice.service

import io.ktor.client.HttpClient
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import org.valnoria.fir.datasource.webservice.dto.DtoPendingFeedback

internal suspend fun HttpClient.postFeedbackBlock(pendingSubmitFeedback: List<DtoPendingFeedback>): HttpResponse =
    post(FirService.Api.Issue.SubmitFeedback()) {
        // The whole list goes out as one JSON array, so an empty list still sends a request with
        // an empty array.
        setBody(pendingSubmitFeedback)
        contentType(ContentType.Application.Json)
    }
