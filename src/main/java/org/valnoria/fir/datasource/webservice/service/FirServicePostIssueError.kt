/*
 * Wraps a response in a client error failure whose message gives the request method, URL and
 * response status, and keeps the response attached.
 */
package org.valnoria.fir.datasource.webservice.service

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.request
import org.valdaza.mobile.commons.network.ApiResponse

internal suspend fun FirService.postIssueError(response: HttpResponse): ApiResponse.Failure.Error.Client {
    val method = response.request.method.value
    val url = response.call.request.url
    val status = response.status
    return ApiResponse.Failure.Error.Client("Error executing service call: $method $url ($status)", response)
}
