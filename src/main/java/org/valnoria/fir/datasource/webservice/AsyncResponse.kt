/*
 * Three outcomes of a request: an error message, successful data, or loading with optional cached
 * data.
 */
package org.valnoria.fir.datasource.webservice

sealed interface AsyncResponse<out T> {

    data class Error(val message: String?): AsyncResponse<Nothing>

    data class Success<out T>(val data: T?): AsyncResponse<T>

    class Loading<out T>(val cachedData: T?): AsyncResponse<T>
}
