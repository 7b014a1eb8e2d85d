/*
 * Implements an OAuth2 client that gets, validates and stores tokens through an AbstractOauthPrefs
 * store. Sign-in takes one of two routes: a password grant in signIn, or a web flow. In the web
 * flow, createSignInAuthorizationIntent builds an authorization URL carrying a freshly generated
 * state and nonce. validateAuthorizationUri checks the redirect against the configuration and the
 * stored state, then pulls out the code. redeemCode exchanges that code and checks the nonce.
 * refreshTokens and the user-info methods keep the stored tokens, name and account id current.
 * Every network call builds its own OkHttpClient and runs with execute(), which blocks the calling
 * thread.
 */
package org.valnoria.ldsaccount.oauth2

import android.app.Application
import android.content.Context
import android.content.Intent
import android.util.Base64
import com.google.gson.Gson
import java.io.IOException
import java.net.URI
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.valnoria.ldsaccount.AuthStatus
import org.valnoria.ldsaccount.event.SignInResult
import org.valnoria.ldsaccount.oauth2.dto.DtoTokenResponse
import org.valnoria.ldsaccount.oauth2.dto.DtoUserInfo
import org.valnoria.ldsaccount.prefs.OauthPrefs
import org.valnoria.ldsaccount.ux.oauth2.web.BaseOauthWebSignInActivity
import org.valnoria.ldsaccount.ux.oauth2.web.DefaultOauthWebSignInActivity
import org.valnoria.mobile.io.LdsStandardCharset
import org.valnoria.mobile.util.EncryptUtil
import timber.log.Timber

/**
 * The primary constructor takes any AbstractOauthPrefs, so the store can be swapped. Dependency
 * injection uses the secondary constructor.
 */
@Singleton
class OauthManager(
    var oauthConfiguration: OauthConfiguration,
    private val oauthPrefs: AbstractOauthPrefs,
) {

    /**
     * Builds the concrete OauthPrefs from the application and EncryptUtil, then delegates to the
     * primary constructor.
     */
    @Inject
    constructor(
        oauthConfiguration: OauthConfiguration,
        application: Application,
        encryptUtil: EncryptUtil,
    ) : this(
        oauthConfiguration,
        OauthPrefs(application, encryptUtil),
    )

    /**
     * Runs at construction, so migrate() finishes before any getter or request method can read the
     * store.
     */
    init {
        oauthPrefs.migrate()
    }

    /**
     * Created on first parse and reused for every later response.
     */
    private val gson by lazy { Gson() }

    /**
     * Read from the store on every access, so it reflects the latest redeem, refresh or sign-in
     * without caching here.
     */
    val accessToken: String
        get() = oauthPrefs.accessToken

    val idToken: String
        get() = oauthPrefs.idToken

    /**
     * Runs a password grant. An unparseable token URL gives UNKNOWN_FAILURE. Any exception thrown
     * inside the try gives AUTH_SERVICE_UNAVAILABLE, including one from the user-info request that
     * validation may make. Otherwise the result follows validateAndStoreTokenAndUserResponse or
     * processesErrorResponse.
     */
    fun signIn(username: String, password: String): SignInResult {
        val url = parseUrl(oauthConfiguration.tokenUrl)

        return if (url != null) {
            val charset = LdsStandardCharset.UTF_8.name()

            val formBody: RequestBody = FormBody.Builder()
                .add(CLIENT_ID, oauthConfiguration.clientId)
                .add(CLIENT_SECRET, oauthConfiguration.clientSecret)
                .add(USERNAME, username)
                .add(PASSWORD, password)
                .add(GRANT_TYPE, GrantType.PASSWORD.value)
                .add(SCOPE, oauthConfiguration.scope)
                .build()

            val request = Request.Builder()
                .url(url)
                .addHeader("Accept-Charset", charset)
                .addHeader("Content-Type", "application/x-www-form-urlencoded;charset=$charset")
                .post(formBody)
                .build()

            // BASIC logs only the request line and the response code and size, not the form body
            // that carries the password.
            val loggingInterceptor = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)
            val client = OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .build()

            try {
                val response: Response = client.newCall(request).execute()
                if (response.isSuccessful) {
                    // If the body is null, Gson parses a null string to null, and validation then
                    // returns FAILED.
                    val dtoTokenResponse = gson.fromJson(response.body()?.string(), DtoTokenResponse::class.java)
                    val userInfoUpdated = validateAndStoreTokenAndUserResponse(dtoTokenResponse)
                    // Both kinds of successful user lookup count as SUCCESS and carry the
                    // UserInfoResult through. Only FAILED becomes UNKNOWN_FAILURE.
                    when (userInfoUpdated) {
                        UserInfoResult.CURRENT_USER -> {
                            SignInResult(AuthStatus.SUCCESS, userInfoUpdated)
                        }
                        UserInfoResult.NEW_USER -> {
                            SignInResult(AuthStatus.SUCCESS, userInfoUpdated)
                        }
                        UserInfoResult.FAILED -> {
                            SignInResult(AuthStatus.UNKNOWN_FAILURE, userInfoUpdated)
                        }
                    }
                } else {
                    Timber.e("Failed to redeem access code ${response.code()}: ${response.message()}")
                    // A non-2xx status hands the unread body on, so it can be parsed once for an
                    // error code.
                    processesErrorResponse(response)
                }
            } catch (e: Exception) {
                Timber.e(e, "Failed to redeem access code")
                SignInResult(AuthStatus.AUTH_SERVICE_UNAVAILABLE)
            }
        } else {
            SignInResult(AuthStatus.UNKNOWN_FAILURE)
        }
    }

    /**
     * Only an error field of exactly "invalid_grant" becomes INVALID_CREDENTIALS. A null body,
     * unparseable JSON or any other error code falls through to AUTH_SERVICE_UNAVAILABLE.
     */
    private fun processesErrorResponse(response: Response): SignInResult {
        try {
            val responseBody = response.body()?.string()
            if (responseBody != null && gson.fromJson(responseBody, DtoTokenResponse::class.java).error == "invalid_grant") {
                return SignInResult(AuthStatus.INVALID_CREDENTIALS)
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to parse error response")
        }
        return SignInResult(AuthStatus.AUTH_SERVICE_UNAVAILABLE)
    }

    fun createSignInAuthorizationIntent(
        context: Context,
        activityClass: Class<out BaseOauthWebSignInActivity> = DefaultOauthWebSignInActivity::class.java,
        previousSignInFailed: Boolean = false,
        showBackArrow: Boolean = false
    ): Intent? {
        // Returns null when no authorization URL is configured, so callers must treat null as "web
        // sign-in unavailable".
        return if (oauthConfiguration.authorizationUrl.isBlank()) {
            null
        } else Intent(context, activityClass).apply {
            // getRequestUri generates a new state and nonce on each call. The later redirect and
            // token checks compare against these stored values.
            putExtra("EXTRA_URL", getRequestUri())
            putExtra("EXTRA_REDIRECT_SCHEME", oauthConfiguration.redirectScheme)
            putExtra("EXTRA_PREVIOUS_SIGN_IN_FAILED", previousSignInFailed)
            putExtra("EXTRA_SHOW_BACK_ARROW", showBackArrow)
        }
    }

    /**
     * Returns the authorization code, or an empty string if the scheme, host, state or issuer
     * differ from what is expected. A malformed string makes the URI constructor throw
     * URISyntaxException, which this method does not catch.
     */
    fun validateAuthorizationUri(uriString: String): String {
        val uri = URI(uriString)
        if (uri.scheme != oauthConfiguration.redirectScheme) {
            Timber.e("Scheme Mismatch: ${uri.scheme}")
            return ""
        }
        if (uri.host != oauthConfiguration.redirectHost) {
            Timber.e("Host Mismatch: ${uri.host}")
            return ""
        }
        val params = getParams(uri.query)
        // A missing state parameter yields null here, and that null is compared with the stored
        // state.
        if (params[STATE] != oauthPrefs.state) {
            Timber.e("State mismatch ${params[STATE]}")
            return ""
        }
        // The port is stripped from both sides, so an iss of "host:443" matches a configured
        // "host".
        if (removePort(params[ISSUER]) != removePort(oauthConfiguration.issuer)) {
            Timber.e("Issuer mismatch ${params[ISSUER]}")
            return ""
        }

        // A redirect that passes every check but has no code still returns an empty string.
        return params[CODE] ?: ""
    }

    /**
     * Locks the same instance monitor as refreshTokens, so a code redemption and a refresh never
     * write tokens to the store at the same time.
     */
    @Synchronized
    fun redeemCode(authorizationCode: String): String {
        val url = parseUrl(oauthConfiguration.tokenUrl)

        return if (url != null) {
            val charset = LdsStandardCharset.UTF_8.name()

            val formBody = FormBody.Builder()
                .add(CLIENT_ID, oauthConfiguration.clientId)
                .add(CLIENT_SECRET, oauthConfiguration.clientSecret)
                .add(REDIRECT_URI, oauthConfiguration.redirectUri)
                .add(GRANT_TYPE, GrantType.AUTHORIZATION_CODE.value)
                .add(CODE, authorizationCode)
                .build()

            val request = Request.Builder()
                .url(url)
                .addHeader("Accept-Charset", charset)
                .addHeader("Content-Type", "application/x-www-form-urlencoded;charset=$charset")
                .post(formBody)
                .build()

            val loggingInterceptor = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)
            val client = OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .build()

            try {
                val response = client.newCall(request).execute()

                if (response.isSuccessful) {
                    // A null body leaves dtoTokenResponse null, and validateWebTokenResponse then
                    // returns an empty string.
                    val dtoTokenResponse = response.body()?.let { gson.fromJson(it.charStream(), DtoTokenResponse::class.java) }
                    validateWebTokenResponse(dtoTokenResponse)
                } else {
                    Timber.e("Failed to redeem access code ${response.code()}: ${response.message()}")
                    ""
                }
            } catch (e: Exception) {
                Timber.e(e, "Failed to redeem access code")
                ""
            }
        } else ""
    }

    /**
     * Returns false when the URL does not parse, when no refresh token is stored, on a non-2xx
     * status, on any exception, or when validation rejects the response. Only true means the store
     * was updated.
     */
    @Synchronized
    fun refreshTokens(): Boolean {
        val url = parseUrl(oauthConfiguration.tokenUrl)

        return if (url != null) {
            val refreshToken = oauthPrefs.refreshToken
            // Returns before building any request, so a signed-out state costs no network call.
            if (refreshToken.isBlank()) return false

            val charset = LdsStandardCharset.UTF_8.name()

            val formBody = FormBody.Builder()
                .add(CLIENT_ID, oauthConfiguration.clientId)
                .add(CLIENT_SECRET, oauthConfiguration.clientSecret)
                .add(GRANT_TYPE, GrantType.REFRESH_TOKEN.value)
                .add(REFRESH_TOKEN, refreshToken)
                .build()

            val request = Request.Builder()
                .url(url)
                .addHeader("Accept-Charset", charset)
                .addHeader("Content-Type", "application/x-www-form-urlencoded;charset=$charset")
                .post(formBody)
                .build()

            // HEADERS logs request and response headers as well as the BASIC line.
            val loggingInterceptor = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.HEADERS)
            val client = OkHttpClient.Builder().addInterceptor(loggingInterceptor).build()

            try {
                val response = client.newCall(request).execute()

                if (response.isSuccessful) {
                    val dtoTokenResponse = response.body()?.let { gson.fromJson(it.charStream(), DtoTokenResponse::class.java) }
                    validateRefreshTokenResponse(dtoTokenResponse)
                } else {
                    Timber.e("Failed to refresh access code ${response.code()}: ${response.message()}")
                    false
                }
            } catch (e: Exception) {
                Timber.e(e, "Failed to refresh access code")
                false
            }
        } else false
    }

    /**
     * Takes the token as an argument rather than reading the store, because signIn calls it before
     * the new tokens are saved. A blank token gives FAILED without a request. Only IOException is
     * caught here, so a JSON parse error reaches the caller.
     */
    fun updateUserInfoFromAccessToken(accessToken: String): UserInfoResult {
        val url = parseUrl(oauthConfiguration.userInfoUrl)

        return if (url != null) {
            if (accessToken.isBlank()) {
                Timber.e("Access token is missing or expired")
                return UserInfoResult.FAILED
            }

            val charset = LdsStandardCharset.UTF_8.name()
            val request = Request.Builder()
                .url(url)
                .addHeader("Accept-Charset", charset)
                .addHeader("Content-Type", "application/x-www-form-urlencoded;charset=$charset")
                .addHeader(AUTHORIZATION_HEADER, getBearerHeader(accessToken))
                .build()

            val loggingInterceptor = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)
            val client = OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .build()

            try {
                val response = client.newCall(request).execute()

                if (response.isSuccessful) {
                    // A null body, or JSON that parses to null, falls through the elvis to FAILED.
                    response.body()?.charStream()?.let { stream ->
                        gson.fromJson(stream, DtoUserInfo::class.java)?.let { userInfo ->
                            updateUserInfo(userInfo)
                        }
                    } ?: UserInfoResult.FAILED
                } else {
                    UserInfoResult.FAILED
                }
            } catch (e: IOException) {
                Timber.e(e, "Failed to get userInfo")
                UserInfoResult.FAILED
            }
        } else UserInfoResult.FAILED
    }

    /**
     * Decodes the second dot-separated segment as the JWT payload. For "a.b.c" that is "b", while
     * a token with no dot gives FAILED.
     */
    private fun updateUserInfoFromIdToken(idToken: String): UserInfoResult {
        val decodedJson: String? = idToken.split(".")
            .takeIf { it.size > 1 }?.let {
                decodeJson(it[1])
            }

        return if (decodedJson.isNullOrBlank()) {
            UserInfoResult.FAILED
        } else {
            gson.fromJson(decodedJson, DtoUserInfo::class.java).let { userInfo ->
                updateUserInfo(userInfo)
            }
        }
    }

    /**
     * Uses the URL-safe alphabet that JWT segments use, and builds the String with the platform
     * default charset.
     */
    private fun decodeJson(encodedJson: String): String {
        return String(Base64.decode(encodedJson, Base64.URL_SAFE))
    }

    /**
     * Writes the name and account id to the store first, then compares the new sub with the id
     * stored before. A stored "u1" and a sub of "u1" give CURRENT_USER, while a sub of "u2" gives
     * NEW_USER. It never returns FAILED.
     */
    private fun updateUserInfo(dtoUserInfo: DtoUserInfo): UserInfoResult {
        oauthPrefs.setName(dtoUserInfo.name)

        val previousUserId = oauthPrefs.accountId
        oauthPrefs.setAccountId(dtoUserInfo.sub)

        return dtoUserInfo.sub.takeIf { it == previousUserId }?.let {
            UserInfoResult.CURRENT_USER
        } ?: UserInfoResult.NEW_USER
    }

    val accountId: String
        get() = oauthPrefs.accountId

    val name: String
        get() = oauthPrefs.name

    /**
     * Derived from the store's own sign-in state check, not from whether a token string is
     * present.
     */
    val isSignedIn: Boolean
        get() = signInState == SignInState.SIGNED_IN

    val signInState: SignInState
        get() = oauthPrefs.checkSignInState()

    /**
     * Clearing is left entirely to the store. No server call is made.
     */
    fun signOut() {
        oauthPrefs.signOut()
    }

    /**
     * Returns the Authorization header value
     */
    fun getBearerHeader(token: String): String {
        // For the token "abc" this returns "Bearer abc", ready for the AUTHORIZATION_HEADER
        // header.
        return "Bearer $token"
    }

    private fun getRequestUri(): String {
        val authorizationUrl = oauthConfiguration.authorizationUrl
        val clientId = oauthConfiguration.clientId
        val redirectUri = oauthConfiguration.redirectUri
        val responseType = oauthConfiguration.responseType
        val scope = oauthConfiguration.scope
        val state = oauthPrefs.genState()
        val nonce = oauthPrefs.genNonce()
        // A three-letter ISO 639-2 code, for example "eng" for English.
        val languageCode = Locale.getDefault().isO3Language

        // The configured values are concatenated as they are, followed by the fixed embedded=true
        // and lang parameters.
        return "$authorizationUrl?client_id=$clientId&redirect_uri=$redirectUri&response_type=$responseType&scope=$scope&state=$state&nonce=$nonce&embedded=true&lang=$languageCode"
    }

    /**
     * HttpUrl.parse returns null for anything that is not a well-formed http or https URL. Every
     * caller maps that null to its own failure value.
     */
    private fun parseUrl(url: String): HttpUrl? {
        val httpUrl = HttpUrl.parse(url)
        if (httpUrl == null) {
            Timber.e("Unable to parse url: $url")
        }
        return httpUrl
    }

    /**
     * Checks run in this order: error, access token, refresh token, then id token when one is
     * required. Only after user info is obtained are the tokens written. A rejected response or a
     * failed lookup therefore leaves the previously stored tokens and user untouched.
     */
    private fun validateAndStoreTokenAndUserResponse(dtoTokenResponse: DtoTokenResponse?): UserInfoResult {
        if (dtoTokenResponse == null) return UserInfoResult.FAILED

        else if (dtoTokenResponse.error.isNotBlank()) {
            Timber.e("Error: ${dtoTokenResponse.error}: ${dtoTokenResponse.errorDescription}")
            return UserInfoResult.FAILED
        } else if (dtoTokenResponse.accessToken.isBlank()) {
            Timber.e("ERROR: Missing Access token")
            return UserInfoResult.FAILED
        } else if (dtoTokenResponse.refreshToken.isBlank()) {
            Timber.e("ERROR: Missing Refresh token")
            return UserInfoResult.FAILED
        } else if (oauthConfiguration.requireIdToken && dtoTokenResponse.idToken.isBlank()) {
            Timber.e("ERROR: Missing id token")
            return UserInfoResult.FAILED
        }

        // With requireIdToken the user comes from the id token payload with no network call.
        // Otherwise a user-info request is made with the new access token.
        val userInfoResult = if (oauthConfiguration.requireIdToken) {
            updateUserInfoFromIdToken(dtoTokenResponse.idToken)
        } else {
            updateUserInfoFromAccessToken(dtoTokenResponse.accessToken)
        }

        if (userInfoResult == UserInfoResult.FAILED) {
            Timber.e("ERROR: Failed to update user")
            return UserInfoResult.FAILED
        }

        oauthPrefs.accessToken = dtoTokenResponse.accessToken
        // The access and id token expirations both come from the single expiresIn value, while the
        // refresh token lifespan and max age come from configuration.
        oauthPrefs.setAccessTokenExpiration(dtoTokenResponse.expiresIn)
        oauthPrefs.idToken = dtoTokenResponse.idToken
        oauthPrefs.setIdTokenExpiration(dtoTokenResponse.expiresIn)
        oauthPrefs.refreshToken = dtoTokenResponse.refreshToken
        oauthPrefs.setRefreshTokenExpiration(oauthConfiguration.refreshTokenLifespanSeconds)
        oauthPrefs.setRefreshTokenMaxAge(oauthConfiguration.refreshTokenMaxAgeSeconds)

        return userInfoResult
    }

    /**
     * Unlike the password path, this returns the stored access token instead of a user result and
     * does not update the name or account id. The nonce comparison ties the response to the nonce
     * generated in getRequestUri.
     */
    private fun validateWebTokenResponse(dtoTokenResponse: DtoTokenResponse?): String {
        if (dtoTokenResponse == null) {
            return ""
        } else if (dtoTokenResponse.error.isNotBlank()) {
            Timber.e("Error: ${dtoTokenResponse.error}: ${dtoTokenResponse.errorDescription}")
            return ""
        } else if (oauthPrefs.nonce != dtoTokenResponse.nonce) {
            Timber.e("Nonce Mismatch")
            return ""
        } else if (oauthConfiguration.requireIdToken && dtoTokenResponse.idToken.isBlank()) {
            Timber.e("ERROR: Missing id token")
            return ""
        }

        oauthPrefs.accessToken = dtoTokenResponse.accessToken
        oauthPrefs.setAccessTokenExpiration(dtoTokenResponse.expiresIn)
        oauthPrefs.idToken = dtoTokenResponse.idToken
        oauthPrefs.setIdTokenExpiration(dtoTokenResponse.expiresIn)
        oauthPrefs.refreshToken = dtoTokenResponse.refreshToken
        oauthPrefs.setRefreshTokenExpiration(oauthConfiguration.refreshTokenLifespanSeconds)
        oauthPrefs.setRefreshTokenMaxAge(oauthConfiguration.refreshTokenMaxAgeSeconds)

        // Read back from the store after writing, so the caller gets whatever the store holds.
        return oauthPrefs.accessToken
    }

    /**
     * Only the refresh lifespan is reset here. setRefreshTokenMaxAge is not called, so the max age
     * set at the last sign-in is left as it was.
     */
    private fun validateRefreshTokenResponse(dtoTokenResponse: DtoTokenResponse?): Boolean {
        if (dtoTokenResponse == null) {
            return false
        } else if (dtoTokenResponse.error.isNotBlank()) {
            Timber.e("Error: ${dtoTokenResponse.error}: ${dtoTokenResponse.errorDescription}")
            return false
        } else if (oauthConfiguration.requireIdToken && dtoTokenResponse.idToken.isBlank()) {
            Timber.e("ERROR: Missing id token")
            return false
        }

        oauthPrefs.accessToken = dtoTokenResponse.accessToken
        oauthPrefs.setAccessTokenExpiration(dtoTokenResponse.expiresIn)
        oauthPrefs.idToken = dtoTokenResponse.idToken
        oauthPrefs.setIdTokenExpiration(dtoTokenResponse.expiresIn)
        // A server that does not rotate refresh tokens leaves it out; the stored one stays valid.
        if (dtoTokenResponse.refreshToken.isNotBlank()) {
            oauthPrefs.refreshToken = dtoTokenResponse.refreshToken
        }
        oauthPrefs.setRefreshTokenExpiration(oauthConfiguration.refreshTokenLifespanSeconds)

        return true
    }

    private fun removePort(url: String?): String? {
        return url?.replace(":443", "")
    }

    /**
     * Returns a dictionary of parameters from a URL query
     */
    private fun getParams(query: String?): Map<String, String> {
        // Splits on '&', then on the first '=' only, so "code=a=b&x" yields {code: "a=b"}.
        // Parameters without '=' are dropped, and a repeated name keeps its last value.
        val params: MutableMap<String, String> = LinkedHashMap()
        if (query != null) {
            for (param in query.split('&')) {
                val pair = param.split('=', limit = 2)
                if (pair.size == 2) {
                    params[pair.first()] = pair.last()
                }
            }
        }
        return params
    }

    /**
     * Each value is sent as the grant_type form field for its token request.
     */
    enum class GrantType(val value: String) {
        AUTHORIZATION_CODE("authorization_code"),
        REFRESH_TOKEN("refresh_token"),
        PASSWORD("password");
    }

    /**
     * CURRENT_USER means the sub matched the stored account id, and NEW_USER means it differed.
     * FAILED means no user info was obtained and nothing was written.
     */
    enum class UserInfoResult {
        CURRENT_USER,
        NEW_USER,
        FAILED
    }

    companion object {
        /**
         * ISSUER, STATE and CODE are read from the redirect query. CODE is also the form field
         * name when the code is redeemed.
         */
        private const val ISSUER = "iss"
        private const val CODE = "code"
        private const val CLIENT_ID = "client_id"
        private const val CLIENT_SECRET = "client_secret"
        private const val REDIRECT_URI = "redirect_uri"
        private const val SCOPE = "scope"
        private const val STATE = "state"
        private const val GRANT_TYPE = "grant_type"
        private const val REFRESH_TOKEN = "refresh_token"
        private const val USERNAME = "username"
        private const val PASSWORD = "password"
        /**
         * Public, so callers can attach the value from getBearerHeader under the same header name.
         */
        const val AUTHORIZATION_HEADER = "Authorization"
        const val HTTP_NOT_AUTHENTICATED = 480
    }
}
