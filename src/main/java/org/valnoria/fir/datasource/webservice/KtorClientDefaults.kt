/*
 * Shared setup helpers for a Ktor HTTP client, each applied to a plugin config object passed in by
 * the caller. Logging output goes through Kermit at info level, with the Authorization header
 * masked. JSON negotiation uses one lenient Json instance. Every default request gets JSON accept
 * and content-type headers plus app-identifying headers.
 */
package org.valnoria.fir.datasource.webservice

import android.os.Build
import co.touchlab.kermit.Logger as KermitLogger
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.request.accept
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.KotlinxSerializationConverter
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import org.valnoria.fir.BuildConfig

object KtorClientDefaults {

    fun defaultSetup(config: LoggingConfig, level: LogLevel) {
        config.logger = object : Logger {
            override fun log(message: String) {
                KermitLogger.i(message)
            }
        }
        config.level = level
        // Only the Authorization header matches, so its value is hidden in logs while every other
        // header is written in full.
        config.sanitizeHeader { header ->
            header == HttpHeaders.Authorization
        }
    }

    fun defaultSetup(config: ContentNegotiationConfig) {
        // ignoreUnknownKeys lets responses carry fields the DTOs lack without decoding failing.
        Json {
            ignoreUnknownKeys = true
        }.also { json ->
            config.json(json = json)
            // Registering the same Json for ContentType.Any means bodies with any content type,
            // not only application/json, go through this converter.
            config.register(ContentType.Any, KotlinxSerializationConverter(json))
        }
    }

    fun setupStandardHeaders(builder: DefaultRequest.DefaultRequestBuilder) {
        builder.accept(ContentType.Application.Json)
        builder.contentType(ContentType.Application.Json)
        // set replaces any User-Agent already present, while the custom client header below is
        // appended.
        builder.headers.set(HttpHeaders.UserAgent, createUserAgent())
        builder.headers.append("client-app-name", "fir-Android")
    }

    /**
     * Produces a string of the form "AppName/1.2.0 (Android 14; ModelName)" from build and device
     * values.
     */
    private fun createUserAgent() =
        "${BuildConfig.USER_AGENT_APP_NAME}/${BuildConfig.VERSION_NAME} (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"

}
