/*
 * Turns Ktor calls into ApiResponse values and provides helpers over them. executeSafely runs a
 * request and classifies it by status, defaultError maps failing statuses to Error subtypes,
 * message gets text from any Failure, and the three on-helpers run a block only for their own
 * case.
 */
package org.valdaza.mobile.commons.network

import io.ktor.client.HttpClient
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.request
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs [request] and turns its outcome into an [ApiResponse]: a 2xx response is read by
 * [onSuccess], any other status is mapped by [onError], and a thrown exception becomes
 * [ApiResponse.Failure.Exception].
 */
suspend fun <T> executeSafely(
    httpClient: HttpClient,
    request: suspend HttpClient.() -> HttpResponse,
    onError: suspend (HttpResponse) -> ApiResponse.Failure = { defaultError(it) },
    onSuccess: suspend (HttpResponse) -> T,
): ApiResponse<T> = try {
    val response = httpClient.request()
    // isSuccess covers 2xx statuses. An exception thrown inside onSuccess is also caught below and
    // becomes Failure.Exception.
    if (response.status.isSuccess()) ApiResponse.Success(onSuccess(response)) else onError(response)
} catch (e: CancellationException) {
    // Cancellation is rethrown so the coroutine still cancels instead of the cancellation being
    // reported as a failed call.
    throw e
} catch (e: Exception) {
    ApiResponse.Failure.Exception(e)
}

suspend fun <T> HttpClient.executeSafely(
    request: suspend HttpClient.() -> HttpResponse,
    onSuccess: suspend (HttpResponse) -> T,
): ApiResponse<T> = executeSafely(this, request, onSuccess = onSuccess)

/**
 * 401 and 403 are checked before the 4xx range, so 403 gives Forbidden while 404 gives Client.
 * Only Client keeps the response. A non-2xx status outside 400–599, such as 304, falls through to
 * Unknown.
 */
private fun defaultError(response: HttpResponse): ApiResponse.Failure.Error {
    val message = "Error executing service call: ${response.request.method.value} ${response.request.url} (${response.status})"
    return when {
        response.status == HttpStatusCode.Unauthorized -> ApiResponse.Failure.Error.NoToken(message)
        response.status == HttpStatusCode.Forbidden -> ApiResponse.Failure.Error.Forbidden(message)
        response.status.value in 400..499 -> ApiResponse.Failure.Error.Client(message, response)
        response.status.value in 500..599 -> ApiResponse.Failure.Error.Server(message)
        else -> ApiResponse.Failure.Error.Unknown(response.status, message)
    }
}

/**
 * An Exception falls back to throwable.toString() when its message is null.
 */
fun ApiResponse.Failure.message(): String = when (this) {
    is ApiResponse.Failure.Error -> message
    is ApiResponse.Failure.Exception -> message ?: throwable.toString()
}

/**
 * Each on-helper returns the receiver unchanged, so calls chain, as in onSuccess {}.onError
 * {}.onFailure {}.
 */
inline fun <T> ApiResponse<T>.onSuccess(block: (T) -> Unit): ApiResponse<T> {
    if (this is ApiResponse.Success) block(data)
    return this
}

inline fun <T> ApiResponse<T>.onError(block: ApiResponse.Failure.Error.() -> Unit): ApiResponse<T> {
    if (this is ApiResponse.Failure.Error) block()
    return this
}

inline fun <T> ApiResponse<T>.onFailure(block: ApiResponse.Failure.Exception.() -> Unit): ApiResponse<T> {
    if (this is ApiResponse.Failure.Exception) block()
    return this
}
