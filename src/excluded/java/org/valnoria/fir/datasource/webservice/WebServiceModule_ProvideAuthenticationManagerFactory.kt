/*
 * Provides an AuthenticationManager constructed from the Application and the OauthConfiguration
 * that its two providers return; each get call constructs a new manager rather than reusing one.
 */
package org.valnoria.fir.datasource.webservice

import android.app.Application
import dagger.internal.Provider
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.okta.config.OauthConfiguration

class WebServiceModule_ProvideAuthenticationManagerFactory(
  private val module: WebServiceModule,
  private val applicationProvider: Provider<Application>,
  private val oauthConfigurationProvider: Provider<OauthConfiguration>
) : Provider<AuthenticationManager> {
  override fun get(): AuthenticationManager = AuthenticationManager(
      applicationProvider.get(), oauthConfigurationProvider.get())
}
