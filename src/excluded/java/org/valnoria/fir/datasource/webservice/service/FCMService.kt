/*
 * Creates, updates and deletes app instances under a registration endpoint, each as a suspend call
 * over a shared Ktor HttpClient. Each call builds its URL from the nested typed resources and
 * sends the request inside executeSafely, passing a block that maps the response on success. Post
 * and put also pass a block that maps a failed response to a client error, and they read the
 * successful body as DtoFCMResult.
 */
package org.valnoria.fir.datasource.webservice.service

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.delete
import io.ktor.client.plugins.resources.post
import io.ktor.client.plugins.resources.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.appendPathSegments
import io.ktor.http.contentType
import io.ktor.resources.Resource
import kotlinx.serialization.Serializable
import org.valnoria.fir.datasource.webservice.dto.DtoFCMRegistration
import org.valnoria.fir.datasource.webservice.dto.DtoFCMResult
import org.valnoria.fir.datasource.webservice.dto.DtoFCMUpdate
import org.valdaza.mobile.commons.network.ApiResponse
import org.valdaza.mobile.commons.network.executeSafely

/**
 * The injected client needs the Ktor Resources plugin installed, because the resource-based
 * delete, post and put calls build their URLs from the annotated classes below.
 */
class FCMService(private val httpClient: HttpClient) {

    @Serializable
    @Resource("/registration")
    object Registration {

        /**
         * The parent property puts the parent's path first, so an instance resolves to
         * /registration/appInstances. Its default value lets each call construct it with no
         * arguments.
         */
        @Serializable
        @Resource("/appInstances")
        class AppInstances(val parent: Registration = Registration)
    }

    /**
     * The success block is empty, so the response body is never read and the result carries only
     * Unit.
     */
    suspend fun deleteAppInstances(appInstanceId: String) =
        httpClient.executeSafely({
            delete(Registration.AppInstances()) {
                url {
                    // The id is appended as a further segment, giving
                    // /registration/appInstances/{appInstanceId}.
                    appendPathSegments(appInstanceId)
                }
            }
        }) { }

    /**
     * Failures become a Client error naming method, URL and status; success decodes DtoFCMResult.
     */
    suspend fun postAppInstances(registration: DtoFCMRegistration?) =
        httpClient.executeSafely({
            post(Registration.AppInstances()) {
                contentType(ContentType.Application.Json)
                // The JSON content type set just above lets the client serialize the DTO, provided
                // content negotiation is configured.
                setBody(registration)
            }
        }, { response ->
            ApiResponse.Failure.Error.Client("Error executing service call: ${response.request.method.value} ${response.request.url} (${response.status})", response)
        }) { response ->
            response.body<DtoFCMResult>()
        }

    suspend fun putAppInstances(
        appInstanceId: String,
        update: DtoFCMUpdate?,
    ) =
        httpClient.executeSafely({
            // Put addresses one instance the same way delete does, with the id appended after the
            // collection path, while post sends to the collection itself.
            put(Registration.AppInstances()) {
                url {
                    appendPathSegments(appInstanceId)
                }
                contentType(ContentType.Application.Json)
                setBody(update)
            }
        }, { response ->
            ApiResponse.Failure.Error.Client("Error executing service call: ${response.request.method.value} ${response.request.url} (${response.status})", response)
        }) { response ->
            response.body<DtoFCMResult>()
        }
}
