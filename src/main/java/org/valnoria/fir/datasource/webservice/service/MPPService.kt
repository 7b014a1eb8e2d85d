/*
 * Registers, updates and deletes app instances at the /registration/appInstances endpoint, using
 * one HTTP client taken from the provider. Ktor type-safe resources build the base path, and put
 * and delete add the instance id as an extra path segment. Each call is handed to executeSafely as
 * the client plus a request lambda, and post and put also pass a failure mapper and a body parser.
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
import org.valdaza.mobile.commons.network.ApiResponse
import org.valdaza.mobile.commons.network.executeSafely
import org.valnoria.fir.datasource.webservice.HttpClientProvider
import org.valnoria.fir.datasource.webservice.dto.DtoFCMRegistration
import org.valnoria.fir.datasource.webservice.dto.DtoFCMResult
import org.valnoria.fir.datasource.webservice.dto.DtoFCMUpdate

class MPPService(provider: HttpClientProvider) {

    /**
     * AppInstances defaults its parent to Registration, so its request path resolves to
     * /registration/appInstances.
     */
    @Serializable
    @Resource("/registration")
    object Registration {

        @Serializable
        @Resource("/appInstances")
        class AppInstances(val parent: Registration = Registration)
    }

    /**
     * This mppClient client sends all three requests and is also passed to executeSafely.
     */
    private val httpClient: HttpClient = provider.mppClient

    /**
     * Sends the registration as a JSON body. The failure mapper builds a Client error from the
     * method, URL and status, and the last lambda decodes the body as DtoFCMResult.
     */
    suspend fun postAppInstances(
        dtoFcmRegistration: DtoFCMRegistration
    ) = executeSafely(
        httpClient,
        { httpClient.post(Registration.AppInstances()) { setBody(dtoFcmRegistration); contentType(ContentType.Application.Json) } },
        { response -> ApiResponse.Failure.Error.Client("Error executing service call: ${response.request.method.value} ${response.call.request.url} (${response.status})", response) },
        { it.body<DtoFCMResult>() }
    )

    // Uses the default error handling of executeSafely
    suspend fun deleteAppInstances(
        appInstanceId: String
    ) = executeSafely(
        httpClient,
        { httpClient.delete(Registration.AppInstances()) { url.appendPathSegments(appInstanceId) } }
    ) { }

    /**
     * The id follows /appInstances, so "abc" targets /registration/appInstances/abc. The update
     * goes as JSON, with the same failure mapping and DtoFCMResult parsing as post.
     */
    suspend fun putAppInstances(
        appInstanceId: String,
        update: DtoFCMUpdate
    ) = executeSafely(
        httpClient,
        { httpClient.put(Registration.AppInstances()) { url.appendPathSegments(appInstanceId); setBody(update); contentType(ContentType.Application.Json) } },
        { response -> ApiResponse.Failure.Error.Client("Error executing service call: ${response.request.method.value} ${response.call.request.url} (${response.status})", response) },
        { it.body<DtoFCMResult>() }
    )
}
