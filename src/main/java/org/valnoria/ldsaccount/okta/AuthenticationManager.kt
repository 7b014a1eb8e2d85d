/*
 * Obtains, stores and checks OAuth tokens for an app identity and for individual user accounts.
 * The app token comes from a client-credentials form post in signInApplication. User tokens come
 * from the browser login in signInWeb or from refresh-token posts in refresh, and both paths go
 * through validateAndStoreUserToken, which decodes the ID token payload to find the account id the
 * tokens are stored under. Readers such as getAccessToken, getIdToken and authenticateRequest fall
 * back to refresh, and companion-object mutexes serialize the token posts across every manager
 * instance in the process.
 */
package org.valnoria.ldsaccount.okta

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.datastore.preferences.core.edit
import co.touchlab.kermit.Logger
import com.okta.authfoundation.client.OAuth2ClientResult
import com.okta.authfoundation.client.OidcConfiguration
import com.okta.webauthenticationui.WebAuthentication
import com.okta.webauthenticationui.WebAuthentication.FlowCancelledException
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.engine.okhttp.OkHttpEngine
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.forms.submitForm
import io.ktor.client.request.get
import io.ktor.client.request.url
import io.ktor.http.isSuccess
import io.ktor.http.parameters
import kotlin.time.Clock
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.valdaza.mobile.commons.log.CrashLogException
import org.valdaza.mobile.commons.network.NetworkUtil
import org.valnoria.ldsaccount.R
import org.valnoria.ldsaccount.model.domain.AccessToken
import org.valnoria.ldsaccount.model.domain.AccessTokenExpiration
import org.valnoria.ldsaccount.model.domain.AccountDisplayName
import org.valnoria.ldsaccount.model.domain.AccountUserEmail
import org.valnoria.ldsaccount.model.domain.ChurchAccountId
import org.valnoria.ldsaccount.model.domain.ClientToken
import org.valnoria.ldsaccount.model.domain.IdToken
import org.valnoria.ldsaccount.model.domain.IdTokenExpiration
import org.valnoria.ldsaccount.model.domain.RefreshTokenExpiration
import org.valnoria.ldsaccount.model.domain.RefreshTokenInactiveExpiration
import org.valnoria.ldsaccount.model.domain.Username
import org.valnoria.ldsaccount.model.domain.asChurchAccountId
import org.valnoria.ldsaccount.okta.config.OauthConfiguration
import org.valnoria.ldsaccount.okta.config.OauthWellKnowns
import org.valnoria.ldsaccount.okta.dto.IdTokenDataDto
import org.valnoria.ldsaccount.okta.dto.TokenResponseDto
import io.ktor.serialization.kotlinx.json.json
import org.valnoria.ldsaccount.okta.prefs.EncryptionUtil
import org.valnoria.ldsaccount.okta.prefs.OauthPrefs
import org.valnoria.ldsaccount.okta.prefs.OauthPrefsImpl
import org.valnoria.ldsaccount.util.AccountJson
import org.valnoria.ldsaccount.util.JwtUtil

/**
 * Construction has process-wide side effects: it creates the shared OauthPrefs instance if none
 * exists yet and replaces the global default OIDC configuration, so a second manager overwrites
 * the first one's issuer, client id and scope.
 */
@OptIn(ExperimentalTime::class)
class AuthenticationManager(
    application: Application,
    val oauthConfiguration: OauthConfiguration,
) {
    val networkUtil: NetworkUtil
    val wellKnowns: OauthWellKnowns
    val oauthPrefs: OauthPrefs
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    val httpClient: HttpClient
    val webAuthentication: WebAuthentication?

    init {
        val okHttpConfig =
            OkHttpConfig().apply {
                config { }
            }
        val engine = OkHttpEngine(okHttpConfig)
        val connectivityManager =
            application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        networkUtil = NetworkUtil(connectivityManager)
        wellKnowns = OauthWellKnowns(application, networkUtil)
        // Single shared prefs instance per process
        oauthPrefs =
            synchronized("OAUTH_LOCK") {
                OauthPrefs.INSTANCE
                    ?: OauthPrefsImpl(application, EncryptionUtil(application)).also { OauthPrefs.INSTANCE = it }
            }

        httpClient =
            HttpClient(engine) {
                install(Logging) {
                }
                install(ContentNegotiation) {
                    json(AccountJson.json)
                }
                defaultRequest {
                }
                // With redirects off, a 3xx reply is handed back as it is: refresh treats it as a
                // failed status and returns false, and isOktaReachable reports it as unreachable.
                this.followRedirects = false
            }

        val oidcConfiguration =
            OidcConfiguration(
                clientId = oauthConfiguration.userClientId,
                defaultScope = oauthConfiguration.scope,
                issuer = oauthConfiguration.issuer,
            )
        // Set before WebAuthentication is constructed, so the login and logout calls below run
        // against this issuer and client id.
        OidcConfiguration.default = oidcConfiguration

        webAuthentication = WebAuthentication()
    }

    /**
     * A missing or blank stored client token is signed out without reading its expiration;
     * otherwise the answer depends only on the stored expiration time.
     */
    suspend fun isAppSignedIn(): Boolean {
        val clientToken = (oauthPrefs as OauthPrefsImpl).getClientTokenFlow().first()?.value
        if (clientToken.isNullOrBlank()) {
            return false
        }
        return isClientTokenValid()
    }

    suspend fun signInApplication(): Boolean {
        // Single App|User thread at a time for refresh tokens
        return APP_TOKEN_REFRESH_MUTEX.withLock {
            withContext(ioDispatcher) {
                val response =
                    httpClient.submitForm(
                        wellKnowns.getTokenUri(),
                        formParameters = parameters {
                            append("client_id", oauthConfiguration.appClientId)
                            append("grant_type", "client_credentials")
                            append("scope", oauthConfiguration.scope)
                        },
                    )
                // The body is decoded whatever the HTTP status, so a server error reaches
                // validateAndStoreAppToken through its error field and is thrown there,
                // propagating out of this method.
                validateAndStoreAppToken(response.body<TokenResponseDto>())
            }
        }
    }

    /**
     * Throws rather than returning false on any bad response, so the only value it returns is
     * true; the error field is checked before the token so a server error message takes precedence
     * over "missing token".
     */
    private suspend fun validateAndStoreAppToken(response: TokenResponseDto): Boolean {
        val accessToken = response.accessToken
        if (!response.error.isNullOrBlank()) {
            throw IllegalStateException("Error: ${response.error}: ${response.errorDescription}")
        }
        if (accessToken.isNullOrBlank()) {
            throw IllegalArgumentException("ERROR: Missing Access token")
        }
        val expiresIn = response.expiresIn?.seconds

        if (accessToken.isBlank()) {
            throw IllegalStateException("Error: Client token cannot be null")
        }
        // A zero or negative lifetime is rejected, because the stored expiration would already lie
        // in the past.
        if (expiresIn == null || expiresIn <= 0.seconds) {
            throw IllegalStateException("Error: Client token Expires In cannot be null or 0")
        }

        val prefs = oauthPrefs as OauthPrefsImpl
        val clientTokenKey = prefs.clientKeys.clientToken
        prefs.getDataStore(prefs.application).edit { preferences ->
            prefs.setString(preferences, clientTokenKey, accessToken)
        }
        // The stored expiry is five minutes early: an expiresIn of 3600 seconds gives now plus 60
        // minutes minus 5, i.e. now plus 55 minutes, so isClientTokenValid turns false before the
        // server rejects the token.
        val expirationInstant =
            Clock.System.now()
                .plus(expiresIn)
                .plus(-EXPIRATION_OFFSET)
        // The expiration is written in a separate store call after the token edit, so a reader
        // between the two writes can see the new token with the previous expiration.
        prefs.setInstant(prefs.clientKeys.clientTokenExpiration, expirationInstant)
        return true
    }

    /**
     * Reads the JWT payload without verifying the signature and stores the username, display name
     * and email under the account id found in it, returning that id.
     */
    suspend fun saveUserInfoFromToken(token: String): ChurchAccountId {
        var userInfo: String? = null
        // For a token "header.payload.signature" the middle segment is decoded; a string with no
        // dot yields one part, leaves userInfo null and triggers the exception below.
        val encodedUserInfo = token.split(".")
        if (encodedUserInfo.size > 1) {
            val idDataUtf = encodedUserInfo[1]
            userInfo = String(JwtUtil.base64.decode(idDataUtf), Charsets.UTF_8)
        }
        if (userInfo.isNullOrBlank()) {
            throw IllegalStateException("Failed to get user info from token")
        }

        val idTokenDataDto = AccountJson.json.decodeFromString(IdTokenDataDto.serializer(), userInfo)
        // Account id and username are required and throw when absent; display name and email fall
        // back to empty strings, so an empty string is stored rather than nothing.
        val churchAccountId = idTokenDataDto.churchAccountId?.asChurchAccountId() ?: throw IllegalStateException("churchAccountId cannot be null")
        val username = idTokenDataDto.username ?: throw IllegalStateException("username cannot be null")
        val idTokenData =
            IdTokenData(
                churchAccountId = churchAccountId,
                churchCmisId = idTokenDataDto.churchCmisId,
                churchCmisUuid = idTokenDataDto.churchCmisUuid,
                displayName = idTokenDataDto.displayName ?: "",
                email = idTokenDataDto.email ?: "",
            )
        val prefs = oauthPrefs as OauthPrefsImpl
        val keys = prefs.getChurchAccountIdKeys(churchAccountId)
        prefs.getDataStore(prefs.application).edit { preferences ->
            prefs.setString(preferences, keys.username, username)
            prefs.setString(preferences, keys.displayName, idTokenData.displayName)
            prefs.setString(preferences, keys.userEmail, idTokenData.email)
        }
        return churchAccountId
    }

    suspend fun isSignInSessionExpired(churchAccountId: ChurchAccountId): Boolean {
        // No stored refresh token, or a blank one, counts as expired; otherwise the result is the
        // inverse of isRefreshTokenValid.
        val refreshToken = (oauthPrefs as OauthPrefsImpl).getRefreshTokenFlow(churchAccountId).first()?.value ?: return true
        if (refreshToken.isBlank()) {
            return true
        }
        val refreshTokenValid = isRefreshTokenValid(churchAccountId)
        return !refreshTokenValid
    }

    /**
     *
     * Check if the refresh token expiration time has elapsed.
     */
    suspend fun isRefreshTokenValid(churchAccountId: ChurchAccountId): Boolean {
        // A missing expiration reads as invalid; the comparison is strict, so a token whose
        // expiration equals the current instant is already invalid.
        val prefs = oauthPrefs as OauthPrefsImpl
        val refreshTokenExpiration =
            prefs
                .getPrefOffsetDateTimeFlow(prefs.getChurchAccountIdKeys(churchAccountId).refreshTokenExpiration)
                .map { it?.let { value -> RefreshTokenExpiration(value) } }
                .first() ?: return false
        val now = Clock.System.now()
        return now < refreshTokenExpiration.value
    }

    /**
     *
     * Check if the refresh token inactive expiration time has not elapsed.
     */
    suspend fun isRefreshTokenActive(churchAccountId: ChurchAccountId): Boolean {
        // This inactivity deadline is set from refreshTokenInactiveExpirationDuration on every
        // successful sign-in and refresh, so each refresh pushes it forward; a missing value reads
        // as inactive.
        val prefs = oauthPrefs as OauthPrefsImpl
        val refreshTokenInactiveExpiration =
            prefs
                .getPrefOffsetDateTimeFlow(prefs.getChurchAccountIdKeys(churchAccountId).refreshTokenInactiveExpiration)
                .map { it?.let { value -> RefreshTokenInactiveExpiration(value) } }
                .first() ?: return false
        val now = Clock.System.now()
        return now < refreshTokenInactiveExpiration.value
    }

    /**
     *
     * Check if the ID token expiration time has elapsed.
     */
    suspend fun isIdTokenValid(churchAccountId: ChurchAccountId): Boolean {
        // The ID token expiration is stored with the same instant as the access token, so this and
        // isAccessTokenValid change together.
        val prefs = oauthPrefs as OauthPrefsImpl
        val idTokenExpiration =
            prefs
                .getPrefOffsetDateTimeFlow(prefs.getChurchAccountIdKeys(churchAccountId).idTokenExpiration)
                .map { it?.let { value -> IdTokenExpiration(value) } }
                .first() ?: return false
        val now = Clock.System.now()
        return now < idTokenExpiration.value
    }

    /**
     *
     * Check if the access token expiration time has elapsed.
     */
    suspend fun isAccessTokenValid(churchAccountId: ChurchAccountId): Boolean {
        // Because the stored expiration is five minutes earlier than the server's, this turns
        // false while the token is still usable, and that triggers refresh in authenticateRequest.
        val prefs = oauthPrefs as OauthPrefsImpl
        val accessTokenExpiration =
            prefs
                .getPrefOffsetDateTimeFlow(prefs.getChurchAccountIdKeys(churchAccountId).accessTokenExpiration)
                .map { it?.let { value -> AccessTokenExpiration(value) } }
                .first() ?: return false
        val now = Clock.System.now()
        return now < accessTokenExpiration.value
    }

    /**
     *
     * Check if the "client token" (i.e. the application token) expiration time has elapsed.
     */
    suspend fun isClientTokenValid(): Boolean {
        // Unlike the per-user checks, this reads a single client-wide expiration that is not tied
        // to any account id.
        val clientTokenExpiration =
            (oauthPrefs as OauthPrefsImpl)
                .getClientTokenExpirationFlow()
                .first() ?: return false
        val now = Clock.System.now()
        return now < clientTokenExpiration.value
    }

    /**
     *
     * Get the application access token value.
     */
    suspend fun getClientToken(): ClientToken? {
        // Returns the stored value even if it has expired; pair with isClientTokenValid or
        // signInApplication to get a usable token.
        return (oauthPrefs as OauthPrefsImpl).getClientTokenFlow().first()
    }

    suspend fun getCurrentChurchAccountId(): ChurchAccountId? {
        return (oauthPrefs as OauthPrefsImpl).getCurrentChurchAccountIdFlow().first()
    }

    /**
     *
     * Get the current user username. Current user is the last logged in user.
     */
    suspend fun getCurrentUsername(): Username? {
        // The current account is whichever account id the prefs store marks as current; no network
        // call is made.
        val churchAccountId = (oauthPrefs as OauthPrefsImpl).getCurrentChurchAccountIdFlow().firstOrNull() ?: return null
        return getUsername(churchAccountId)
    }

    suspend fun getUsername(churchAccountId: ChurchAccountId): Username? {
        val prefs = oauthPrefs as OauthPrefsImpl
        return prefs
            .getPrefStringFlow(prefs.getChurchAccountIdKeys(churchAccountId).username)
            .map { it?.let { value -> Username(value) } }
            .first()
    }

    /**
     *
     * Get the current user display name.
     */
    suspend fun getUserDisplayName(): AccountDisplayName? {
        val prefs = oauthPrefs as OauthPrefsImpl
        val churchAccountId = prefs.getCurrentChurchAccountIdFlow().first() ?: return null
        return prefs
            .getPrefStringFlow(prefs.getChurchAccountIdKeys(churchAccountId).displayName)
            .map { it?.let { value -> AccountDisplayName(value) } }
            .first()
    }

    /**
     *
     * Get the current user email address.
     */
    suspend fun getUserEmail(): AccountUserEmail? {
        val prefs = oauthPrefs as OauthPrefsImpl
        val churchAccountId = prefs.getCurrentChurchAccountIdFlow().first() ?: return null
        return prefs
            .getPrefStringFlow(prefs.getChurchAccountIdKeys(churchAccountId).userEmail)
            .map { it?.let { value -> AccountUserEmail(value) } }
            .first()
    }

    suspend fun getSignInState(): SignInState {
        val churchAccountId = (oauthPrefs as OauthPrefsImpl).getCurrentChurchAccountIdFlow().first() ?: return SignInState.SIGNED_OUT
        // No current account, or no stored state for it, is reported as SIGNED_OUT.
        return oauthPrefs.getSignInState(churchAccountId) ?: SignInState.SIGNED_OUT
    }

    /**
     * Only a blank or missing token triggers refresh; an expired but non-blank token is returned
     * as stored.
     */
    suspend fun getIdToken(churchAccountId: ChurchAccountId): IdToken? {
        val prefs = oauthPrefs as OauthPrefsImpl
        val idToken = prefs.getIdTokenFlow(churchAccountId).first()
        if (!idToken?.value.isNullOrBlank()) return idToken
        val refreshed = refresh(churchAccountId)
        if (!refreshed) return null
        return prefs
            .getIdTokenFlow(churchAccountId)
            .first()
    }

    /**
     *
     * Get the user access token value.
     */
    suspend fun getAccessToken(churchAccountId: ChurchAccountId): AccessToken? {
        val prefs = oauthPrefs as OauthPrefsImpl
        val accessToken = prefs.getAccessTokenFlow(churchAccountId).first()
        // Same rule as getIdToken: a non-blank stored token is returned without checking its
        // expiration.
        if (!accessToken?.value.isNullOrBlank()) return accessToken
        val refreshed = refresh(churchAccountId)
        if (!refreshed) return null
        return prefs
            .getAccessTokenFlow(churchAccountId)
            .first()
    }

    /**
     * Puts the signed-in user's access token (refreshed when expired) on a request of [client];
     * with no signed-in user the request goes out as it is.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun authenticateRequest(client: HttpClient, request: HttpRequestBuilder) {
        // Refreshes first when the stored expiry has passed; if refresh fails, getAccessToken
        // still returns the old non-blank token, so the request goes out with it. The client
        // parameter is not read.
        val churchAccountId = getCurrentChurchAccountId() ?: return
        if (!isAccessTokenValid(churchAccountId)) refresh(churchAccountId)
        getAccessToken(churchAccountId)?.let { request.bearerAuth(it.value) }
    }

    suspend fun isSignInSessionExpired(): Boolean {
        // No current account counts as an expired session.
        val churchAccountId = (oauthPrefs as OauthPrefsImpl).getCurrentChurchAccountIdFlow().first() ?: return true
        return isSignInSessionExpired(churchAccountId)
    }

    /**
     *
     * Refreshes the stored access, id and refresh tokens.
     */
    suspend fun refresh(churchAccountId: ChurchAccountId): Boolean {
        // Single app|user thread at a time for refresh tokens
        return USER_TOKEN_REFRESH_MUTEX.withLock {
            Logger.d { "Refreshing user tokens for ChurchAccountId: $churchAccountId" }

            // Signed-out and refresh-expired states stop here without any network call; every
            // other state goes on to the expiry check.
            when (oauthPrefs.getSignInState(churchAccountId)) {
                SignInState.SIGNED_OUT -> {
                    Logger.e("Cannot refresh... signed out", CrashLogException())
                    return@withLock false
                }

                SignInState.REFRESH_TOKEN_EXPIRED -> {
                    Logger.e("Cannot refresh... refresh token expired", CrashLogException())
                    return@withLock false
                }

                else -> Unit
            }

            // Checked after taking the lock, so a caller that waited while another refresh ran
            // finds the new token valid and returns true without a second post.
            if (isAccessTokenValid(churchAccountId)) {
                Logger.d("Access token is still valid, no need to refresh.")
                return@withLock true
            }
            // Access token is no longer valid so we need to refresh the tokens
            val response =
                withContext(ioDispatcher) {
                    try {
                        // A missing refresh token is sent as an empty string; the server's
                        // non-success reply then makes refresh return false.
                        val refreshToken =
                            (oauthPrefs as OauthPrefsImpl)
                                .getRefreshTokenFlow(churchAccountId)
                                .first()
                                ?.value
                                .orEmpty()
                        val tokenResponse =
                            httpClient.submitForm(
                                wellKnowns.getTokenUri(),
                                formParameters = parameters {
                                    append("client_id", oauthConfiguration.userClientId)
                                    append("grant_type", "refresh_token")
                                    append("scope", oauthConfiguration.scope)
                                    append("refresh_token", refreshToken)
                                },
                            )
                        // A non-success status gives null, which the elvis below turns into false;
                        // the body is not decoded in that case.
                        if (!tokenResponse.status.isSuccess()) {
                            Logger.e(tokenResponse.status.description, Exception("Failed to requestUserToken"))
                            null
                        } else {
                            tokenResponse.body<TokenResponseDto>()
                        }
                    } catch (e: TimeoutCancellationException) {
                        Logger.e("Server timed out.", e)
                        null
                    }
                } ?: return@withLock false
            // False marks a refresh, so the stored refresh-token lifetime is left unchanged.
            val result = response.validateAndStoreUserToken(hasWebAuthToken = false)
            result.success
        }
    }

    /**
     * Opens the browser login and, on success, stores the tokens as a brand-new user session; a
     * validation exception from validateAndStoreUserToken is not caught and propagates to the
     * caller.
     */
    suspend fun signInWeb(context: Context): WebAuthResult {
        val web =
            webAuthentication
                ?: throw IllegalStateException(
                    "To use signInWeb, initializeWebAuth must be set to true",
                )

        return when (
            val result = web.login(context, oauthConfiguration.signInRedirectUri)
        ) {
            is OAuth2ClientResult.Success -> {
                Logger.i("SUCCESS login.")
                val tokenInfo = result.result
                val response =
                    TokenResponseDto(
                        accessToken = tokenInfo.accessToken,
                        refreshToken = tokenInfo.refreshToken,
                        scope = tokenInfo.scope,
                        idToken = tokenInfo.idToken,
                        tokenType = tokenInfo.tokenType,
                        expiresIn = tokenInfo.expiresIn.toLong(),
                    )
                val response1 = response.validateAndStoreUserToken(true)
                if (response1.success) {
                    WebAuthResult.Success(response1.churchAccountId.value)
                } else {
                    WebAuthResult.Error(context.getString(R.string.login_failure_message))
                }
            }

            is OAuth2ClientResult.Error -> {
                Logger.i("Failed to login.", result.exception)
                // A user cancellation returns an empty message, letting callers tell it apart from
                // a real failure, which carries the localized failure text.
                if (result.exception is FlowCancelledException) {
                    WebAuthResult.Error("")
                } else {
                    WebAuthResult.Error(context.getString(R.string.login_failure_message))
                }
            }
        }
    }

    suspend fun signOutWeb(activity: ComponentActivity): WebAuthResult {
        val churchAccountId = getCurrentChurchAccountId() ?: return WebAuthResult.Error("")
        // The ID token is read before signOut, because signOut clears it and the browser logout
        // needs it as a hint; getIdToken may refresh first to obtain one.
        val idTokenString = getIdToken(churchAccountId)?.value
        signOut(churchAccountId)
        // Local sign-out has already happened at this point, so an Error here still leaves the
        // account signed out on the device.
        if (idTokenString == null) return WebAuthResult.Error("")

        val web =
            webAuthentication
                ?: throw IllegalStateException("To use signOutWeb, initializeWebAuth must be set to true")

        return when (
            val result = web.logoutOfBrowser(activity, oauthConfiguration.signOutRedirectUri, idTokenString)
        ) {
            is OAuth2ClientResult.Success -> {
                Logger.i { "Signed Out" }
                WebAuthResult.Success(churchAccountId.value)
            }

            is OAuth2ClientResult.Error -> {
                Logger.i(throwable = result.exception) { "Failed to logoutOfBrowser" }
                WebAuthResult.Error("")
            }
        }
    }

    /**
     * Sets the expiry to five minutes ago, so isAccessTokenValid returns false and the next
     * authenticateRequest or refresh call performs a real token post.
     */
    suspend fun expireAccessToken() {
        val prefs = oauthPrefs as OauthPrefsImpl
        val churchAccountId = prefs.getCurrentChurchAccountIdFlow().first() ?: return
        prefs.setInstant(prefs.getChurchAccountIdKeys(churchAccountId).accessTokenExpiration, Clock.System.now().plus(-EXPIRATION_OFFSET))
    }

    /**
     * Setting the deadline to the current instant makes isRefreshTokenActive false on any later
     * call, since the comparison is strict.
     */
    suspend fun expireRefreshActiveToken() {
        val prefs = oauthPrefs as OauthPrefsImpl
        val churchAccountId = prefs.getCurrentChurchAccountIdFlow().first() ?: return
        prefs.setInstant(
            prefs.getChurchAccountIdKeys(churchAccountId).refreshTokenInactiveExpiration,
            Clock.System.now(),
        )
    }

    /**
     * Sets the lifetime deadline to now, which makes isRefreshTokenValid false and
     * isSignInSessionExpired true from then on.
     */
    suspend fun expireRefreshLifetimeToken() {
        val prefs = oauthPrefs as OauthPrefsImpl
        val churchAccountId = prefs.getCurrentChurchAccountIdFlow().first() ?: return
        prefs.setInstant(prefs.getChurchAccountIdKeys(churchAccountId).refreshTokenExpiration, Clock.System.now())
    }

    suspend fun signOut() {
        val churchAccountId = (oauthPrefs as OauthPrefsImpl).getCurrentChurchAccountIdFlow().first() ?: return
        signOut(churchAccountId)
    }

    /**
     * Clears only the prefs for the given account; tokens already handed out to callers stay in
     * their hands.
     */
    suspend fun signOut(churchAccountId: ChurchAccountId) {
        Logger.d { "oauth Sign out [$churchAccountId] requested" }
        (oauthPrefs as OauthPrefsImpl).clearAllUserPrefs(churchAccountId)
    }

    /**
     * Validates a token response, saves the user info from its ID token and stores the tokens
     * under that account id; any missing field or server error throws instead of returning a
     * failed result.
     */
    suspend fun TokenResponseDto.validateAndStoreUserToken(hasWebAuthToken: Boolean): ValidateAndStoreUserTokenResult {
        val now = Clock.System.now()

        // Data validation
        expiresIn ?: throw IllegalStateException("ERROR: Missing Expires In token")
        // Missing expiresIn is checked first, so a response carrying an error and no expiresIn
        // throws "Missing Expires In" rather than the server error.
        val expiration = expiresIn.toLong().seconds

        val refreshToken = refreshToken ?: throw IllegalStateException("ERROR: Missing Refresh token")
        if (!error.isNullOrBlank()) {
            throw IllegalStateException("Error: $error: $errorDescription")
        }
        val idToken = idToken ?: throw IllegalStateException("ERROR: Missing ID token")
        val accessToken = accessToken ?: throw IllegalStateException("ERROR: Missing Access token")

        // The account id comes from the ID token payload, so the tokens are filed under whatever
        // account the server issued them for.
        val churchAccountId = saveUserInfoFromToken(idToken)

        val expirationInstant =
            now
                .plus(expiration)
                .plus(-EXPIRATION_OFFSET)
        // Both refresh deadlines count from now: the inactivity one is written on every successful
        // call, and the lifetime one only when a new web session starts.
        val refreshTokenInactiveExpirationInstant =
            now
                .plus(oauthConfiguration.refreshTokenInactiveExpirationDuration)
        val refreshTokenExpirationInstant =
            now
                .plus(oauthConfiguration.refreshTokenExpirationDuration)

        val prefs = oauthPrefs as OauthPrefsImpl
        // A web login replaces all user data in one call, including the refresh-token lifetime.
        if (hasWebAuthToken) {
            prefs.setAllNewUserData(
                churchAccountId = churchAccountId,
                accessToken = accessToken,
                accessTokenExpiration = expirationInstant,
                idToken = idToken,
                idTokenExpiration = expirationInstant,
                refreshToken = refreshToken,
                refreshTokenInactiveExpiration = refreshTokenInactiveExpirationInstant,
                refreshTokenExpiration = refreshTokenExpirationInstant,
            )
        } else {
            // Refreshed tokens keep the original refresh token lifetime
            val keys = prefs.getChurchAccountIdKeys(churchAccountId)
            // Expirations are written as Instant strings inside one edit, so these six values
            // change together; refreshTokenExpiration is left as it was.
            prefs.getDataStore(prefs.application).edit { preferences ->
                prefs.setString(preferences, keys.accessToken, accessToken)
                prefs.setString(preferences, keys.accessTokenExpiration, expirationInstant.toString())
                prefs.setString(preferences, keys.idToken, idToken)
                prefs.setString(preferences, keys.idTokenExpiration, expirationInstant.toString())
                prefs.setString(preferences, keys.refreshToken, refreshToken)
                prefs.setString(preferences, keys.refreshTokenInactiveExpiration, refreshTokenInactiveExpirationInstant.toString())
            }
        }

        // Since a null refresh token has already thrown, success is false only when the server
        // returned a blank refresh token.
        return ValidateAndStoreUserTokenResult(
            churchAccountId = churchAccountId,
            success = refreshToken.isNotBlank(),
        )
    }

    /**
     * The checks run cheapest first: connectivity, then a local browser lookup, and only then a
     * network request to the identity server.
     */
    suspend fun canSignInWeb(context: Context): WebSignInAvailabilityResult {
        if (!networkUtil.isConnected()) return WebSignInAvailabilityResult.NO_INTERNET

        // A bare https URI is resolved only to find out whether any browser-like activity can
        // handle web links; it is never opened.
        val intent =
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://"),
            )
        val resolved =
            context.packageManager.resolveActivity(
                intent,
                PackageManager.MATCH_DEFAULT_ONLY,
            )
        if (resolved == null) return WebSignInAvailabilityResult.BROWSER_DISABLED

        if (!isOktaReachable())
            return WebSignInAvailabilityResult.OKTA_UNAVAILABLE

        return WebSignInAvailabilityResult.SUCCESS
    }

    suspend fun isOktaReachable(): Boolean {
        return try {
            val response =
                httpClient.get {
                    // Any 2xx reply from the keys endpoint counts as reachable; exceptions and
                    // every other status count as unavailable.
                    url("${oauthConfiguration.baseUri}/oauth2/v1/keys")
                }
            response.status.isSuccess()
        } catch (e: Exception) {
            Logger.e("OKTA heartbeat check FAILED", e)
            false
        }
    }

    enum class WebSignInAvailabilityResult {
        SUCCESS,
        NO_INTERNET,
        BROWSER_DISABLED,
        OKTA_UNAVAILABLE,
    }

    /**
     * Returned only when validation did not throw; success reflects whether the stored refresh
     * token is non-blank.
     */
    data class ValidateAndStoreUserTokenResult(
        val success: Boolean,
        val churchAccountId: ChurchAccountId
    )

    companion object {
        val APP_TOKEN_REFRESH_MUTEX = Mutex()
        val USER_TOKEN_REFRESH_MUTEX = Mutex()
        /**
         * Subtracted from every stored access, ID and client token expiry, so all of them read as
         * expired five minutes before their server lifetime ends.
         */
        val EXPIRATION_OFFSET = 5.minutes
    }
}
