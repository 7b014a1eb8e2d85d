/*
 * Turns a failed issue PUT response into a client-error failure whose message names the method,
 * URL and status.
 */
package org.valnoria.fir.datasource.webservice.service

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.request
import org.valdaza.mobile.commons.network.ApiResponse

/**
 * For a 404 the message ends with "PUT <url> (404 Not Found)". The response itself is kept in the
 * failure.
 */
private suspend fun putIssueError(response: HttpResponse): ApiResponse.Failure.Error.Client =
            ApiResponse.Failure.Error.Client("Error executing service call: " +
                "${response.request.method.value} " +
                "${response.call.request.url} (${response.status})", response)
