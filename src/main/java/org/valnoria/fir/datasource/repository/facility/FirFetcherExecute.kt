/*
 * Runs a Retrofit call and turns every outcome into a FirFetcherResult. Having no network, getting
 * an unsuccessful or empty response, or catching an exception each become an Error, and only a
 * successful response with a body becomes Data.
 */
package org.valnoria.fir.datasource.repository.facility

import co.touchlab.kermit.Logger

import org.valdaza.mobile.commons.ext.NetworkDisconnectedException
import org.valdaza.mobile.commons.network.NetworkUtil

import retrofit2.Response

internal suspend inline fun <T: Any> firFetcherExecute(
    networkUtil: NetworkUtil,
    networkCall: suspend () -> Response<T?>,
    crossinline errorMessage: () -> String
): FirFetcherResult<T> {
    // Connectivity is checked first, so the call is never started while offline.
    if (!networkUtil.isConnected()) {
        return FirFetcherResult.Error.Exception(NetworkDisconnectedException("Network disconnected."))
    }

    return try {
        val response = networkCall()
        // A successful response with a null body is treated as a failure.
        if (response.isSuccessful && response.body() != null) {
            FirFetcherResult.Data(response.body()!!)
        } else {
            // errorMessage is evaluated only on the failure paths.
            Logger.w("${errorMessage()} | ${response.code()} ${response.message()}")
            FirFetcherResult.Error.Message(response.message(), response.code(), errorMessage())
        }
    } catch (e: Exception) {
        Logger.e(errorMessage(), throwable = e)
        FirFetcherResult.Error.Exception(e)
    }
}
