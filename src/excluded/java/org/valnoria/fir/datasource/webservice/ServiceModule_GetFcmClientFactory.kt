/*
 * Builds a Ktor HttpClient on the CIO engine and exposes it through the Dagger Provider interface:
 * get fetches the wrapper, preferences and remote config from their providers and passes them with
 * the module to getFcmClient, which sets each request's base URL and User-Agent.
 */
package org.valnoria.fir.datasource.webservice

import dagger.internal.Provider
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.valnoria.fir.model.config.RemoteConfig
import org.valnoria.fir.model.datastore.AppPreferenceDataSource
import org.valnoria.fir.util.MobileDevUtilWrapper

class ServiceModule_GetFcmClientFactory(
    private val module: ServiceModule,
    private val mobileDevUtilWrapperProvider: Provider<MobileDevUtilWrapper>,
    private val prefsProvider: Provider<AppPreferenceDataSource>,
    private val remoteConfigProvider: Provider<RemoteConfig>
) : Provider<HttpClient> {
  override fun get(): HttpClient = getFcmClient(module, mobileDevUtilWrapperProvider.get(),
      prefsProvider.get(), remoteConfigProvider.get())

  companion object {
    @JvmStatic
    fun getFcmClient(
      module: ServiceModule,
      mobileDevUtilWrapper: MobileDevUtilWrapper,
      prefs: AppPreferenceDataSource,
      remoteConfig: RemoteConfig,
    ): HttpClient {
      return HttpClient(CIO.create()) {
        // Non-2xx responses are returned rather than thrown, so callers must check the status
        // themselves.
        expectSuccess = false
        // Base URL depends on the network lane selected in preferences
        defaultRequest {
          // The defaultRequest block runs for each request, so the lane is read anew every time,
          // and runBlocking holds the calling thread until the preference flow emits its first
          // value.
          val networkLane = runBlocking { prefs.networkLaneFlow.first() }
          url(remoteConfig.fcmBaseUrl(networkLane))
          header(HttpHeaders.UserAgent, mobileDevUtilWrapper.userAgent)
        }
      }
    }
  }
}
