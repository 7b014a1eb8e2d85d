/*
 * OkHttp interceptor that rebuilds the Authorization header. It reads the value an earlier
 * interceptor set, removes the header, and adds a single header holding that value, a comma, then
 * OkHttp's Basic credentials string.
 */
package org.valnoria.ldsaccount.oauth2

import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

/**
 * An Okhttp interceptor that appends the client's basic credentials to the
 * existing Authorization header
 */
class EsfInterceptor constructor(
    private val clientUsername: String,
    private val clientPassword: String
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest: Request = chain.request()
        val newRequest = originalRequest.newBuilder()
        val bearerToken = originalRequest.header("Authorization")
        if (bearerToken.isNullOrBlank()) {
            // Only logs here; the request still proceeds with the combined header.
            Timber.e("Missing 'bearerToken' Oauth token.  NOTE: EsfInterceptor MUST be added AFTER OauthInterceptor")
        }
        // Removing first matters because addHeader appends, and would otherwise send two
        // Authorization headers.
        newRequest.removeHeader("Authorization")
        newRequest.addHeader("Authorization", "$bearerToken,${Credentials.basic(clientUsername, clientPassword)}")
        return chain.proceed(newRequest.build())
    }
}
