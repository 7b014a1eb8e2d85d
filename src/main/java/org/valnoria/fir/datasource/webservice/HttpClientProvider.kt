/*
 * Builds four Ktor clients once at construction and hands them out. The authenticated client
 * resolves its base URL on each request, from remote config in the production lane or from the
 * stored network lane otherwise, and passes every request through the authentication manager
 * before it is sent. The CDN client targets remote config's CDN URL without auth. The mpp client
 * sends basic credentials from remote config to the push-config base URL. getAuthenticatedClient
 * returns the mock-engine client instead of the network one when the current username matches the
 * mock username.
 */
package org.valnoria.fir.datasource.webservice

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.plugin
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.BasicAuthCredentials
import io.ktor.client.plugins.auth.providers.basic
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.resources.Resources
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.takeFrom
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy
import org.valnoria.fir.model.config.RemoteConfig
import org.valnoria.fir.model.datastore.AppPreferenceDataSource
import org.valnoria.fir.util.MobileDevUtilWrapper
import org.valnoria.ldsaccount.model.domain.Username
import org.valnoria.ldsaccount.okta.AuthenticationManager

@OptIn(ExperimentalSerializationApi::class)
class HttpClientProvider(
    source: AppPreferenceDataSource,
    private val authenticationManager: AuthenticationManager,
    wrapper: MobileDevUtilWrapper,
    provider: MockEngineProvider,
    config: RemoteConfig,
) {
    /**
     * Private, so callers reach it only through getAuthenticatedClient, which may return the mock
     * client instead.
     */
    private val authenticatedClient: HttpClient
    val mppClient: HttpClient
    val cdnClient: HttpClient
    private val mockAuthenticatedClient: HttpClient

    init {
        authenticatedClient = HttpClient(OkHttp.create()) {
            install(HttpTimeout)
            install(Logging) { KtorClientDefaults.defaultSetup(this, wrapper.logLevel) }
            install(Resources)
            // Snake case maps a property such as userName to the JSON key user_name, and
            // ignoreUnknownKeys drops extra server fields instead of failing the decode.
            install(ContentNegotiation) { json(Json { isLenient = true; ignoreUnknownKeys = true; namingStrategy = JsonNamingStrategy.SnakeCase }) }
            defaultRequest {
                // defaultRequest runs for every request, so the lane is read anew each time, and
                // first() blocks the calling thread until the preference flow emits.
                val serviceLane = runBlocking { source.networkLaneFlow.first() }
                // The production lane ignores the stored lane. Any other lane uses the stored
                // lane's URL, so a lane change applies from the next request on.
                url.takeFrom(if (config.isProductionNetworkLane) config.getString(RemoteConfig.Key.API_BASE_URL) else serviceLane.apiBaseUrl)
                KtorClientDefaults.setupStandardHeaders(this)
            }
        }.also { client ->
            client.plugin(HttpSend).intercept { request ->
                authenticationManager.authenticateRequest(client, request)
                execute(request)
            }
        }

        cdnClient = HttpClient(OkHttp.create()) {
            install(Logging) { KtorClientDefaults.defaultSetup(this, wrapper.logLevel) }
            install(Resources)
            install(ContentNegotiation) { json(Json { isLenient = true; ignoreUnknownKeys = true; namingStrategy = JsonNamingStrategy.SnakeCase }) }
            // No auth here; the base URL is remote config's CDN URL.
            defaultRequest { url.takeFrom(config.getString(RemoteConfig.Key.CDN_BASE_URL)); contentType(ContentType.Application.Json) }
        }

        mppClient = HttpClient(OkHttp.create()) {
            install(Logging) { KtorClientDefaults.defaultSetup(this, wrapper.logLevel) }
            install(Resources)
            // There is no snake-case strategy here, so JSON keys must match the Kotlin property
            // names exactly.
            install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
            install(Auth) {
                basic {
                    // Attaches the basic header to the first request instead of waiting for a 401
                    // challenge.
                    sendWithoutRequest { true }
                    credentials { BasicAuthCredentials(username = config.pushUsername, password = config.pushPassword) }
                }
            }
            defaultRequest {
                val serviceLane = runBlocking { source.networkLaneFlow.first() }
                url.takeFrom(if (config.isProductionNetworkLane) config.getString(RemoteConfig.Key.PUSH_CONFIG_BASE_URL) else serviceLane.pushConfigBaseUrl)
                KtorClientDefaults.setupStandardHeaders(this)
            }
        }

        // No base URL or auth is set, so the mock engine receives request paths exactly as the
        // caller builds them.
        mockAuthenticatedClient = HttpClient(provider.mockEngine) {
            install(Logging) { KtorClientDefaults.defaultSetup(this, wrapper.logLevel) }
            install(Resources)
            install(ContentNegotiation) { json(Json { isLenient = true; ignoreUnknownKeys = true; namingStrategy = JsonNamingStrategy.SnakeCase }) }
            defaultRequest { contentType(ContentType.Application.Json) }
        }
    }

    // The mock user is served by the mock engine instead of the network
    fun getAuthenticatedClient(): HttpClient {
        // Looked up on every call, so the returned client follows whoever is signed in at that
        // moment.
        val username: Username? = runBlocking { authenticationManager.getCurrentUsername() }
        // A null username, or any name other than the mock one, selects the network client.
        return if (username?.value == MOCK_USERNAME) mockAuthenticatedClient else authenticatedClient
    }

    companion object {
        private const val MOCK_USERNAME = "sampleuser01"
    }
}
