/*
 * Sends feedback e-mail requests to one base URL through a Ktor client built once per instance.
 * The client logs, speaks JSON, resolves typed resources and signs every call with basic auth.
 * Both post methods build FeedbackEmailRequests from the DTO and run it through executeSafely.
 */
package org.valnoria.mobile.about.model.webservice.email

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.BasicAuthCredentials
import io.ktor.client.plugins.auth.providers.basic
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.resources.Resources
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import org.valdaza.mobile.commons.network.ApiResponse
import org.valdaza.mobile.commons.network.executeSafely
import org.valnoria.mobile.about.model.webservice.KermitKtorLogger
import org.valnoria.mobile.about.work.FeedbackRequestDto

/**
 * The feedback e-mail service at [baseUrl], signed in with basic authentication.
 */
internal class EmailService(baseUrl: String, username: String, password: String) {

    private val httpClient: HttpClient = HttpClient(OkHttp) {
        install(Logging) { logger = KermitKtorLogger.INSTANCE }
        install(ContentNegotiation) { json() }
        install(Resources)
        install(Auth) {
            basic {
                // Sends the credentials with the first request instead of waiting for a 401
                // challenge.
                sendWithoutRequest { true }
                credentials { BasicAuthCredentials(username, password) }
            }
        }
        defaultRequest {
            // Resource paths resolve against baseUrl, and request bodies are sent as JSON.
            url(baseUrl)
            contentType(ContentType.Application.Json)
        }
    }

    suspend fun postMessage(feedbackDto: FeedbackRequestDto): ApiResponse<Unit> =
        executeSafely(httpClient, { FeedbackEmailRequests(feedbackDto).postMessage(this) }) { }

    /**
     * Same client and credentials. Only the request that FeedbackEmailRequests builds differs.
     */
    suspend fun postMessageWithAttachments(feedbackDto: FeedbackRequestDto): ApiResponse<Unit> =
        executeSafely(httpClient, { FeedbackEmailRequests(feedbackDto).postMessageWithAttachment(this) }) { }
}
