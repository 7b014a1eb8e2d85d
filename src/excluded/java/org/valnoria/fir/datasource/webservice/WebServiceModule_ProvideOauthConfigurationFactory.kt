/*
 * Chooses the OAuth configuration for the network lane stored in preferences. The production and
 * beta lanes get the production preset, and every other lane gets the DevClassic preset with
 * longer token lifetimes. Both results carry a user agent built at call time, and get simply
 * forwards to provideOauthConfiguration.
 */
package org.valnoria.fir.datasource.webservice

import dagger.internal.Provider
import java.util.concurrent.TimeUnit
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.createUserAgent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.valnoria.fir.model.config.NetworkLane
import org.valnoria.fir.model.datastore.AppPreferenceDataSource
import org.valnoria.ldsaccount.okta.config.OauthConfiguration

class WebServiceModule_ProvideOauthConfigurationFactory(
  private val module: WebServiceModule,
  private val prefsProvider: Provider<AppPreferenceDataSource>
) : Provider<OauthConfiguration> {
  override fun get(): OauthConfiguration = provideOauthConfiguration(module, prefsProvider.get())

  companion object {
    @JvmStatic
    fun provideOauthConfiguration(module: WebServiceModule,
        prefs: AppPreferenceDataSource): OauthConfiguration {
      val userAgent = createUserAgent()
      // Blocks the calling thread until the preference flow emits. The lane is read only once
      // here, so a later lane change needs a new configuration.
      val networkLane = runBlocking(EmptyCoroutineContext) { prefs.networkLaneFlow.first() }
      // Worked values for the non-production branch: access tokens last 45 × 86,400 = 3,888,000
      // seconds, and refresh tokens last 3 × 31,536,000 = 94,608,000 seconds.
      return when (networkLane) {
        NetworkLane.PROD, NetworkLane.BETA -> OauthConfiguration.Prod.copy(userAgent = userAgent)
        // Non-production lanes use longer-lived tokens
        else -> OauthConfiguration.DevClassic.copy(
            userAgent = userAgent,
            accessTokenMaxAgeSeconds = TimeUnit.DAYS.toSeconds(45),
            refreshTokenMaxAgeSeconds = 3 * TimeUnit.DAYS.toSeconds(365)
        )
      }
    }
  }
}
