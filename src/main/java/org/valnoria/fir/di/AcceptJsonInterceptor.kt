/*
 * Adds an Accept header asking for application/json to each request that passes through this
 * OkHttp interceptor.
 */
package org.valnoria.fir.di

import okhttp3.Interceptor
import okhttp3.Response

class AcceptJsonInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        // addHeader appends, so any Accept header already on the request is kept alongside this
        // one.
        request.addHeader("Accept", "application/json")
        return chain.proceed(request.build())
    }
}
