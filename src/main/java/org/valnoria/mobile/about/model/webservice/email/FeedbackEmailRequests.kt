/*
 * Sends the DTO given at construction as a POST body to one of two resources, and returns each
 * HttpResponse without checking its status.
 */
package org.valnoria.mobile.about.model.webservice.email

import io.ktor.client.HttpClient
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import org.valnoria.mobile.about.work.FeedbackRequestDto

internal class FeedbackEmailRequests(private val feedbackDto: FeedbackRequestDto) {
    public suspend fun postMessage(client: HttpClient): HttpResponse =
        client.post(
            resource = EmailResource.Message(),
            builder = {
                setBody(feedbackDto)
            },
        )

    public suspend fun postMessageWithAttachment(client: HttpClient): HttpResponse =
        client.post(
            resource = EmailResource.MessageWithAttachment(),
            builder = {
                setBody(feedbackDto)
            },
        )
}
