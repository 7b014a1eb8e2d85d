// Stand-in for the sign-in SDK's browser sign-in (com.okta.webauthenticationui 2.x, not served by
// Maven Central). No browser and no network: login() signs in the account named by the Java system
// property "fir.signin.username" (unset or blank: the user cancelled the sign-in) and gives its
// tokens. The ID and access tokens are unsigned JWTs ("alg":"none") carrying the user name, the
// account id and the expiry (exp) of the id token claims; the refresh token is random, and the
// identity server's stand-in (IdentityServer) renews the tokens it was given with.
package com.okta.webauthenticationui

import android.content.Context
import androidx.activity.ComponentActivity
import com.okta.authfoundation.client.OAuth2ClientResult
import com.okta.authfoundation.client.OidcConfiguration
import com.okta.authfoundation.credential.Token
import java.util.Base64
import java.util.UUID
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class WebAuthentication {
    class FlowCancelledException : Exception("Flow cancelled.")

    suspend fun login(context: Context, redirectUrl: String): OAuth2ClientResult<Token> {
        val username = System.getProperty(USERNAME_PROPERTY)?.takeIf { it.isNotBlank() }
            ?: return OAuth2ClientResult.Error(FlowCancelledException())
        return OAuth2ClientResult.Success(tokensFor(username))
    }

    // Ends the session of the id token; the stand-in keeps no session, so this always succeeds.
    suspend fun logoutOfBrowser(context: ComponentActivity, redirectUrl: String, idToken: String): OAuth2ClientResult<Unit> =
        OAuth2ClientResult.Success(Unit)

    companion object {
        const val USERNAME_PROPERTY = "fir.signin.username"
        const val EXPIRES_IN = 3600

        /** The user each refresh token was given to. */
        val refreshTokens = java.util.concurrent.ConcurrentHashMap<String, String>()

        /** New tokens for the user, as the identity server gives them. */
        fun tokensFor(username: String): Token {
            val configuration = OidcConfiguration.default
            val now = System.currentTimeMillis() / 1000
            val accountId = UUID.nameUUIDFromBytes(username.toByteArray()).toString()
            val claims = buildJsonObject {
                put("iss", configuration.issuer)
                put("aud", configuration.clientId)
                put("sub", accountId)
                put("preferred_username", username)
                put("churchAccountID", accountId)
                put("displayName", username)
                put("scope", configuration.defaultScope)
                put("iat", now)
                put("exp", now + EXPIRES_IN)
            }
            val jwt = unsignedJwt(claims)
            val refreshToken = UUID.randomUUID().toString().also { refreshTokens[it] = username }
            return Token(
                tokenType = "Bearer",
                expiresIn = EXPIRES_IN,
                accessToken = jwt,
                scope = configuration.defaultScope,
                refreshToken = refreshToken,
                idToken = jwt,
            )
        }

        /** A JWT with the claims, unsigned ("alg":"none", empty signature), as the API stand-in accepts. */
        fun unsignedJwt(claims: JsonObject) = listOf("""{"alg":"none","typ":"JWT"}""", claims.toString())
            .joinToString(".", postfix = ".") { Base64.getUrlEncoder().withoutPadding().encodeToString(it.toByteArray()) }
    }
}
