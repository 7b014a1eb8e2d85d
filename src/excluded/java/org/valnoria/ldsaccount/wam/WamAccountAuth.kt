/*
 * Signs in to an account service by posting the username and password as a form and reading the
 * cookies that come back. authenticate seeds a cookie jar and posts without following redirects.
 * It treats 2xx or 302 as a reachable service and reports SUCCESS only when the sign-in cookie
 * reads the expected value, storing a session built from the token cookie.
 * checkAuthenticatedConnection checks the network and stored credentials, reuses an unexpired
 * session and otherwise authenticates again, turning network exceptions into UNKNOWN_FAILURE.
 * invalidateSession and invalidateCredentials drop the shared session.
 */
package org.valnoria.ldsaccount.wam

import android.net.ConnectivityManager
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.URLEncoder
import java.net.UnknownHostException
import javax.inject.Inject
import javax.inject.Singleton
import javax.net.ssl.SSLHandshakeException
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.valnoria.ldsaccount.AuthStatus
import timber.log.Timber

@Singleton
class WamAccountAuth @Inject constructor(
    private val credentialsManager: WamCredentialsManager,
    private val connectivityManager: ConnectivityManager
) {

    var wamAccountSession : WamAccountSession? = null
        private set

    /**
     * Synchronized on the instance, so concurrent sign-ins run one at a time and do not interleave
     * their session updates.
     */
    @Synchronized
    @Throws(IOException::class)
    fun authenticate(wamAccountEnvironment: WamAccountEnvironment, username: String?, password: String?, versionSdk: Int): AuthStatus {

        Timber.d("Performing authentication (" + wamAccountEnvironment + ")...")

        if (connectivityManager.activeNetworkInfo?.isConnected != true) {
            return AuthStatus.NO_INTERNET
        }

        if (username.isNullOrEmpty() || password.isNullOrEmpty()) {
            return AuthStatus.NO_CREDENTIALS
        }

        val cookieJar = setupSignInCookie(wamAccountEnvironment)

        // API 21 and above use authUrl; for example, versionSdk 19 posts to v20AuthUrl.
        val url = if (versionSdk >= ANDROID_L)
            wamAccountEnvironment.authUrl
        else
            wamAccountEnvironment.v20AuthUrl

        // Values are percent-encoded here and added with addEncoded so that FormBody does not
        // encode them again; "a b&c" goes out as "a+b%26c".
        val formRequestBody = FormBody.Builder()
                .addEncoded("username", URLEncoder.encode(username, "UTF-8"))
                .addEncoded("password", URLEncoder.encode(password, "UTF-8"))
                .build()

        val request = Request.Builder()
                .url(url)
                .addHeader(
                        "Accept-Charset",
                        "UTF-8"
                )
                .addHeader(
                        "Content-Type",
                        "application/x-www-form-urlencoded;charset=" + "UTF-8"
                )
                .post(formRequestBody)
                .build()

        // Redirects are not followed, so the jar sees the login response itself and its cookies.
        // The body is closed unread because only the status and cookies matter.
        val response = OkHttpClient.Builder().cookieJar(cookieJar).followRedirects(false).build().newCall(request).execute()
        response.body()?.close()

        // A 401 or a 500, for example, reports the service as unavailable rather than the
        // credentials as invalid.
        if (!isRequestSuccessful(response)) {
            val message = "Failed to auth. code: [" + response.code() + "] message: [" + response.message() + "]"
            Timber.e(IllegalStateException(message), message)
            return AuthStatus.AUTH_SERVICE_UNAVAILABLE
        }

        return if (checkLoginSuccessful(cookieJar)) {
            Timber.i("Authentication SUCCESS")
            AuthStatus.SUCCESS
        } else {
            Timber.w("Authentication FAILED")
            AuthStatus.INVALID_CREDENTIALS
        }

    }

    private fun isRequestSuccessful(response: Response): Boolean {
        // Redirects are not followed, so a 302 also counts as success
        return response.isSuccessful || response.code() == 302
    }

    /**
     * Clearing the session first means a failed attempt leaves no session behind. The jar ignores
     * URLs, so the seeded cookie goes with the request whatever its domain and path.
     */
    protected fun setupSignInCookie(wamAccountEnvironment: WamAccountEnvironment): CookieJar {
        invalidateSession()

        val cookie = Cookie.Builder()
                .name(AUTH_SIGNIN_SUCCESS_KEY)
                .value(wamAccountEnvironment.authCookies)
                .domain("account-portal.example")
                .path("/login.html")
                .build()

        val cookieJar = WamAccountCookieJar()
        cookieJar.add(cookie)
        return cookieJar
    }

    /**
     * When the response set cookies, they replaced the jar's list, so this reads the server's
     * answer. The last matching cookie wins, and the session keeps the token cookie's whole string
     * form, not just its value.
     */
    private fun checkLoginSuccessful(cookieJar: CookieJar): Boolean {
        var isLoggedIn = false
        var session = ""

        val cookies = cookieJar.loadForRequest(null)
        for (c in cookies) {
            if (c.name()?.equals(AUTH_SIGNIN_SUCCESS_KEY) == true) {
                isLoggedIn = c.value()?.equals(AUTH_SIGNIN_SUCCESS_VALUE) == true
            }
            if (c.name()?.equals(AUTH_TOKEN_KEY) == true) {
                session = c.toString()
            }
        }

        if (isLoggedIn) {
            wamAccountSession = WamAccountSession(session)
        }

        return isLoggedIn
    }

    fun invalidateCredentials() {
        invalidateSession()
        credentialsManager.reset()
    }

    fun invalidateSession() {
        wamAccountSession = null
    }

    internal fun checkAuthenticatedConnection(wamAccountEnvironment: WamAccountEnvironment, versionSdk: Int): AuthStatus {
        var status: AuthStatus

        if (connectivityManager.activeNetworkInfo?.isConnected != true) {
            return AuthStatus.NO_INTERNET
        }

        if (!credentialsManager.hasCredentials()) {
            return AuthStatus.NO_CREDENTIALS
        }

        // The specific exceptions are all IOException subclasses, so they must be caught first to
        // be logged as warnings rather than errors.
        try {
            val currentSession = wamAccountSession?.takeIf {
                !it.isExpired
            }

            status = if (currentSession == null) {
                authenticate(wamAccountEnvironment, credentialsManager.username, credentialsManager.password, versionSdk)
            } else {
                AuthStatus.SUCCESS
            }
        } catch (e: UnknownHostException) {
            Timber.w("Unknown Host Exception [" + e.message + "]")
            status = AuthStatus.UNKNOWN_FAILURE
        } catch (e: SSLHandshakeException) {
            Timber.w("SSLHandshakeException [" + e.message + "]")
            status = AuthStatus.UNKNOWN_FAILURE
        } catch (e: SocketTimeoutException) {
            Timber.w("SocketTimeoutException [" + e.message + "]")
            status = AuthStatus.UNKNOWN_FAILURE
        } catch (e: IOException) {
            Timber.e(e, "authenticate failed")
            status = AuthStatus.UNKNOWN_FAILURE
        }

        return status
    }

    companion object {
        private const val ANDROID_L = 21

        private const val AUTH_SIGNIN_SUCCESS_KEY = "ObFormLoginCookie"
        private const val AUTH_SIGNIN_SUCCESS_VALUE = "done"
        private const val AUTH_TOKEN_KEY = "ObSSOCookie"
    }
}
