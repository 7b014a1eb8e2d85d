/*
 * Holds OAuth settings for each identity server, with two fixed instances in the companion. Only
 * name, issuer, base URI and client ids are set there; everything else takes the defaults.
 */
package org.valnoria.ldsaccount.okta.config

import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.seconds

/**
 * Sign-in settings for one identity server. The client ids are this build's own values; the
 * redirect URIs use the app's OAuth scheme (firauth).
 */
data class OauthConfiguration(
    val name: String,
    val issuer: String,
    val baseUri: String,
    val userClientId: String,
    val appClientId: String,
    val scope: String = "openid profile offline_access",
    val signInRedirectUri: String = "firauth:/login",
    val signOutRedirectUri: String = "firauth:/logout",
    val userAgent: String = "",
    val accessTokenMaxAgeSeconds: Long = 1.days.inWholeSeconds,
    val refreshTokenMaxAgeSeconds: Long = 90.days.inWholeSeconds,
    val refreshTokenInactiveExpirationDuration: Duration = 7.days,
) {
    /**
     * The same limit as refreshTokenMaxAgeSeconds, as a Duration: 90 days by default, that is
     * 7,776,000 seconds.
     */
    val refreshTokenExpirationDuration: Duration get() = refreshTokenMaxAgeSeconds.seconds

    companion object {
        val Prod = OauthConfiguration(
            name = "Prod",
            issuer = "https://ident.app.example/sso/oauth2",
            baseUri = "https://ident.app.example",
            userClientId = "fir-android",
            appClientId = "fir-android-app",
        )
        /**
         * Uses the same client ids as Prod; only the name and hosts differ.
         */
        val DevClassic = OauthConfiguration(
            name = "DevClassic",
            issuer = "https://ident-int.app.example/sso/oauth2",
            baseUri = "https://ident-int.app.example",
            userClientId = "fir-android",
            appClientId = "fir-android-app",
        )
    }
}
