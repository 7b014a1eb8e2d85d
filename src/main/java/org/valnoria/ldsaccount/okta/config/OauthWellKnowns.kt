/*
 * Caches the endpoints of an OpenID Connect discovery document in private SharedPreferences and
 * refreshes them from the issuer when they are stale or incomplete. updateIfNeeded reads every
 * stored endpoint and the save timestamp. If all endpoints are present and the timestamp is recent
 * enough, it returns without any network call. Otherwise it fetches the document on Dispatchers.IO
 * through httpClient, decodes it into OauthConfigDto and passes it to saveConfig, which writes
 * each field and then a new timestamp. getTokenUri and the generic getter read from the same
 * preferences file.
 */
package org.valnoria.ldsaccount.okta.config

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

import co.touchlab.kermit.Logger

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.DEFAULT
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.serialization.kotlinx.json.json

import kotlin.time.Clock
import kotlin.time.Duration.Companion.hours
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

import org.valdaza.mobile.commons.network.NetworkUtil

class OauthWellKnowns(application: Application, val networkUtil: NetworkUtil) {

    private val sharedPrefs: SharedPreferences by lazy {
        application.getSharedPreferences("net.openid.appauth.WellKnowns", Context.MODE_PRIVATE)
    }

    fun getOauthSharePref(key: String, defVal: String): String {
        // The elvis fallback covers a null returned by getString, so callers always receive a
        // non-null String.
        return sharedPrefs.getString(key, defVal) ?: defVal
    }

    fun setOauthSharePref(key: String, value: String) {
        // The KTX edit block applies the change asynchronously by default, and each call opens its
        // own editor, so saveConfig's fields are written as separate edits.
        sharedPrefs.edit { putString(key, value) }
    }

    // A partially written config is worse than none, so everything is wiped on failure
    @OptIn(ExperimentalTime::class)
    fun saveConfig(config: OauthConfigDto) {
        try {
            setOauthSharePref("issuer", config.issuer)
            setOauthSharePref("authorizationUrl", config.authorizationUrl)
            setOauthSharePref("deviceAuthorizationUrl", config.deviceAuthorizationUrl)
            setOauthSharePref("userInfoUrl", config.userInfoUrl)
            setOauthSharePref("jwksUri", config.jwksUri)
            setOauthSharePref("registrationUrl", config.registrationUrl)
            setOauthSharePref("tokenUrl", config.tokenUrl)
            setOauthSharePref("sessionUrl", config.endSessionUrl)
            // The timestamp is written last as an ISO-8601 string, which updateIfNeeded parses
            // back with Instant.parse.
            setOauthSharePref("lastUpdatedInstant", Clock.System.now().toString())
        } catch (e: Exception) {
            Logger.e("Unable to save OAuth config", e)
            // clear() removes every key in this preferences file, including lastUpdatedInstant, so
            // the next updateIfNeeded falls back to DISTANT_PAST and fetches again; commit()
            // writes synchronously.
            sharedPrefs.edit().clear().commit()
        }
    }

    // The token endpoint saved from the discovery document
    fun getTokenUri(): String = getOauthSharePref("tokenUrl", "")

    companion object {
        // A cache saved at 10:00 counts as fresh until 10:00 the next day, inclusive.
        val VALID_TIME = 24.hours
    }

    @OptIn(ExperimentalTime::class)
    @Suppress("SpellCheckingInspection")
    suspend fun updateIfNeeded(configuration: OauthConfiguration): ConfigUpdateStatus {
        // A missing timestamp defaults to DISTANT_PAST, so the age check fails and a fetch is
        // forced.
        val lastUpdatedInstant = getOauthSharePref("lastUpdatedInstant", Instant.DISTANT_PAST.toString()).let { Instant.parse(it) }
        val issuer = getOauthSharePref("issuer", "")
        val url = getOauthSharePref("authorizationUrl", "")
        val userinfoUrl = getOauthSharePref("userInfoUrl", "")
        val jwksUri = getOauthSharePref("jwksUri", "")
        val registrationUrl = getOauthSharePref("registrationUrl", "")
        val tokenUrl = getOauthSharePref("tokenUrl", "")
        val sessionUrl = getOauthSharePref("sessionUrl", "")
        val deviceAuthorizationUrl = getOauthSharePref("deviceAuthorizationUrl", "")

        // A single blank endpoint forces a refetch, even when the timestamp is fresh.
        val isValid = Clock.System.now() <= lastUpdatedInstant + VALID_TIME
                && issuer.isNotBlank()
                && url.isNotBlank()
                && userinfoUrl.isNotBlank()
                && jwksUri.isNotBlank()
                && registrationUrl.isNotBlank()
                && tokenUrl.isNotBlank()
                && sessionUrl.isNotBlank()
                && deviceAuthorizationUrl.isNotBlank()

        return if (isValid) {
            ConfigUpdateStatus.UP_TO_DATE
        } else {
            withContext(Dispatchers.IO) {
                try {
                    // The URL is built from the issuer passed in, not from the cached issuer, with
                    // the well-known discovery path appended.
                    val config: OauthConfigDto = httpClient.get("${configuration.issuer}/.well-known/openid-configuration").body()

                    saveConfig(config)

                    ConfigUpdateStatus.UP_TO_DATE
                } catch (e: Exception) {
                    // Any network or decoding error maps to FAILED_TO_UPDATE and leaves the cached
                    // values untouched.
                    ConfigUpdateStatus.FAILED_TO_UPDATE
                }
            }
        }
    }

    enum class ConfigUpdateStatus {
        UP_TO_DATE,
        FAILED_TO_UPDATE
    }

    /**
     * Follows redirects, logs full requests and responses with the Authorization header masked,
     * and ignores unknown JSON keys so that extra discovery fields do not break decoding.
     */
    val httpClient = HttpClient(
        OkHttp.create {
            config { followRedirects(true) }
        }
    ) {
        install(Logging) {
            logger = io.ktor.client.plugins.logging.Logger.DEFAULT
            sanitizeHeader { header ->
                header.equals(HttpHeaders.Authorization, ignoreCase = true)
            }
            level = LogLevel.ALL
        }
        install(ContentNegotiation) {
            json(
                Json {
                    ignoreUnknownKeys = true
                }
            )
        }
        defaultRequest {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
        }
    }
}
