/*
 * Sealed result of a remote fetch, where Data carries the response body and Error is either an
 * HTTP failure or a caught exception.
 */
package org.valnoria.fir.datasource.repository.facility

import androidx.compose.runtime.Stable

internal sealed class FirFetcherResult<out T> {

    @Stable
    data class Data<T: Any>(val value: T) : FirFetcherResult<T>()

    /**
     * Error extends FirFetcherResult<Nothing>, so with the out variance a single instance fits any
     * FirFetcherResult<T>.
     */
    @Stable
    sealed class Error : FirFetcherResult<Nothing>() {

        data class Message(
            val responseMessage: String,
            val responseCode: Int,
            val message: String
        ): Error() {
            /**
             * Blank parts are dropped. Code 404, response message "Not Found" and message "load
             * failed" give "404: Not Found (load failed)", and a blank response message gives
             * "404: (load failed)".
             */
            override fun toString(): String =
                buildString {
                    append("$responseCode: ")
                    if (responseMessage.isNotBlank()) {
                        append("$responseMessage ")
                    }
                    if (message.isNotBlank()) {
                        append("($message)")
                    }
                }
        }

        data class Exception(val error: Throwable): Error()
    }
}
