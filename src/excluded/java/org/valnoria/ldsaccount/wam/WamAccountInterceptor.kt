/*
 * Adds a sign-on cookie to each outgoing OkHttp request once a blocking authentication check
 * against the current environment succeeds. On failure it logs a warning and, unless
 * crashOnFailedAuth is set, still sends the request without the cookie.
 */
package org.valnoria.ldsaccount.wam

import okhttp3.Interceptor
import okhttp3.Response
import org.valnoria.ldsaccount.AuthStatus
import timber.log.Timber

class WamAccountInterceptor(private val wamAccountUtil: WamAccountUtil, private val wamAccountAuth: WamAccountAuth, private val versionSdk: Int) : Interceptor {

    var environment = WamAccountEnvironment.PROD
    var crashOnFailedAuth: Boolean = false

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        val status = wamAccountUtil.checkAuthenticatedConnection(environment, versionSdk)
        when (status) {
            AuthStatus.SUCCESS -> {
                // A successful check with a null session leaves the request without a cookie.
                wamAccountAuth.wamAccountSession?.let {
                    builder.addHeader("Cookie", it.obSSOCookie)
                }
            }
            else -> {
                val message = "*** WamAccountInterceptor FAILED to auth request [$status] *** "
                Timber.w(message)
                if (crashOnFailedAuth)
                    throw IllegalStateException(message)
            }
        }
        return chain.proceed(builder.build())
    }
}
