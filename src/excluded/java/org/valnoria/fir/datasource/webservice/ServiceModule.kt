/*
 * Builds the four singleton Ktor clients that Hilt injects, each told apart by a @Named qualifier
 * from the companion constants. All four decode JSON and apply the standard headers on every
 * request. The default, authenticated and CDN clients also log at a level taken from
 * MobileDevUtilWrapper and support resource-typed requests. The authenticated and push-config
 * clients read the stored network lane each time a request is built, so a lane change applies to
 * the next request without rebuilding the singleton. The authenticated client adds a bearer-style
 * Authorization header, and the push-config client uses HTTP basic auth with credentials from
 * RemoteConfig.
 */
package org.valnoria.fir.datasource.webservice

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.BasicAuthCredentials
import io.ktor.client.plugins.auth.providers.basic
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.plugin
import io.ktor.client.plugins.resources.Resources
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import io.ktor.http.takeFrom
import io.ktor.serialization.kotlinx.json.json
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.valnoria.fir.datasource.webservice.KtorClientDefaults.defaultSetup
import org.valnoria.fir.datasource.webservice.KtorClientDefaults.setupStandardHeaders
import org.valnoria.fir.model.config.RemoteConfig
import org.valnoria.fir.model.datastore.AppPreferenceDataSource
import org.valnoria.fir.util.MobileDevUtilWrapper
import org.valnoria.ldsaccount.okta.AuthenticationManager

@Module
@InstallIn(SingletonComponent::class)
class ServiceModule {

    /**
     * No base URL is set here, so callers of this client give the full address of each request.
     */
    @Provides
    @Singleton
    @Named(DEFAULT_CLIENT)
    fun getDefaultClient(
        mobileDevUtilWrapper: MobileDevUtilWrapper
    ): HttpClient =
        HttpClient(OkHttp.create()) {
            install(Logging) {
                defaultSetup(mobileDevUtilWrapper.getLogLevel())
            }

            install(Resources)

            install(ContentNegotiation) {
                json()
            }

            defaultRequest {
                setupStandardHeaders()
            }
        }

    @Provides
    @Singleton
    @Named(AUTHENTICATED_CLIENT)
    fun getAuthenticatedClient(
        authenticationManager: AuthenticationManager,
        prefs: AppPreferenceDataSource,
        mobileDevUtilWrapper: MobileDevUtilWrapper,
    ): HttpClient {
        val client = HttpClient(OkHttp.create()) {
            install(Logging) {
                defaultSetup(mobileDevUtilWrapper.getLogLevel())
            }

            install(Resources)

            install(ContentNegotiation) {
                json()
            }

            defaultRequest {
                // The defaultRequest block runs for each request, so this blocks the calling
                // thread until the preference flow emits; first() throws if the flow completes
                // without a value.
                val serviceLane = runBlocking {
                    prefs.networkLaneFlow.first()
                }
                // The lane's API base becomes the default URL, and a request's relative path
                // resolves against it.
                url.takeFrom(serviceLane.apiBaseUrl)
                setupStandardHeaders()
            }
        }

        // Every request sent through this client carries the user's access token
        client.plugin(HttpSend).intercept { request ->
            authenticationManager.withAccessToken { accessToken ->
                request.header(
                    HttpHeaders.Authorization,
                    "${accessToken.tokenType} ${accessToken.accessToken}"
                )
            }
            // The header is added inside withAccessToken's callback, and execute runs only after
            // withAccessToken returns.
            execute(request)
        }
        // The interceptor is registered before the client is handed out, so the first request
        // already passes through it.
        return client
    }

    /**
     * Configured the same way as the default client; it is kept as a separate singleton under its
     * own qualifier.
     */
    @Provides
    @Singleton
    @Named(CDN_CLIENT)
    fun getCdnClient(mobileDevUtilWrapper: MobileDevUtilWrapper): HttpClient =
        HttpClient(OkHttp.create()) {
            install(Logging) {
                defaultSetup(mobileDevUtilWrapper.getLogLevel())
            }

            install(Resources)

            install(ContentNegotiation) {
                json()
            }

            defaultRequest {
                setupStandardHeaders()
            }
        }

    @Provides
    @Singleton
    @Named(FCM_CLIENT)
    fun getFcmClient(
        prefs: AppPreferenceDataSource,
        remoteConfig: RemoteConfig,
    ): HttpClient =
        HttpClient(OkHttp) {
            // Ktor's basic provider reads these credentials when it needs them, so the current
            // RemoteConfig values are used rather than values copied at build time.
            install(Auth) {
                basic {
                    credentials {
                        BasicAuthCredentials(
                            username = remoteConfig.pushUsername,
                            password = remoteConfig.pushPassword
                        )
                    }
                }
            }

            install(ContentNegotiation) {
                json()
            }

            defaultRequest {
                val serviceLane = runBlocking {
                    prefs.networkLaneFlow.first()
                }
                // Same per-request lane lookup as the authenticated client, but with the
                // push-config base URL.
                url.takeFrom(serviceLane.pushConfigBaseUrl)
                setupStandardHeaders()
            }
        }

    companion object {
        const val DEFAULT_CLIENT = "DEFAULT_CLIENT"
        const val AUTHENTICATED_CLIENT = "AUTHENTICATED_CLIENT"
        const val CDN_CLIENT = "CDN_CLIENT"
        const val FCM_CLIENT = "FCM_CLIENT"
    }
}
