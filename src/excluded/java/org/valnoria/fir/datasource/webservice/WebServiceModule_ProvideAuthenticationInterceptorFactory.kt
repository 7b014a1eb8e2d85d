/*
 * Provides an AuthenticationInterceptor wrapped around the AuthenticationManager its provider
 * returns; each get call creates a new interceptor instance.
 */
package org.valnoria.fir.datasource.webservice

import dagger.internal.Provider
import org.valnoria.ldsaccount.interceptor.AuthenticationInterceptor
import org.valnoria.ldsaccount.okta.AuthenticationManager

class WebServiceModule_ProvideAuthenticationInterceptorFactory(
  private val module: WebServiceModule,
  private val authenticationManagerProvider: Provider<AuthenticationManager>
) : Provider<AuthenticationInterceptor> {
  override fun get(): AuthenticationInterceptor =
      AuthenticationInterceptor(authenticationManagerProvider.get())
}
