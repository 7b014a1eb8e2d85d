/*
 * Attaches an OAuth bearer Authorization header to each outgoing OkHttp request, using the ID
 * token or the access token as useIdToken chooses. When that token is blank, it first asks
 * OauthManager to refresh and tells listeners through OauthRefreshUtil whether the refresh worked.
 * If the refresh fails, it returns a locally built 480 response and never touches the network. All
 * calls, across every instance, run one at a time under a shared lock.
 */
package org.valnoria.ldsaccount.oauth2

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.valnoria.ldsaccount.OauthRefreshResult

class OauthInterceptor(private val oauthManager: OauthManager, private val oauthRefreshUtil: OauthRefreshUtil, private val useIdToken: Boolean) : Interceptor {

    companion object {
        /**
         * The lock is shared by all instances, so only one request at a time can read, refresh or
         * send a token. Other requests wait, even while chain.proceed runs.
         */
        private val LOCK = Any()

        @Suppress("ObjectPropertyName")
        private val TEXT = MediaType.parse("text/plain")
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response = synchronized(LOCK) {
        chain.request().run {
            var token = getToken()

            if (token.isBlank()) {
                if (!oauthManager.refreshTokens()) {
                    oauthRefreshUtil.notifyListeners(OauthRefreshResult.REFRESH_FAIL)
                    return errorResponse(this, 480, "Not OAuthorized")
                }

                // The token is read again after the refresh so the header carries the new token,
                // not the blank one.
                token = getToken()
                oauthRefreshUtil.notifyListeners(OauthRefreshResult.REFRESH_SUCCESS)
                return chain.proceed(newBuilder()
                        .addHeader("Authorization", oauthManager.getBearerHeader(token))
                        .build())
            }

            return chain.proceed(newBuilder()
                    .addHeader("Authorization", oauthManager.getBearerHeader(token))
                    .build())
        }
    }

    private fun getToken(): String {
        return if (useIdToken) oauthManager.idToken else oauthManager.accessToken
    }

    private fun errorResponse(request: Request, code: Int, message: String = ""): Response {
        return Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(code)
                .message(message)
                .body(ResponseBody.create(TEXT, message))
                .build()
    }
}
