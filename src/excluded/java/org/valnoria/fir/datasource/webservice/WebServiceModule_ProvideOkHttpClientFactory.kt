/*
 * Assembles the OkHttpClient used for web service calls from the authentication interceptor,
 * remote config and logging interceptor that its providers supply. Application interceptors run in
 * the order they are added. URL replacement therefore runs before authentication, and logging,
 * added last, sees the request after every earlier interceptor has acted on it.
 */
package org.valnoria.fir.datasource.webservice

import dagger.internal.Provider
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.valnoria.fir.model.config.RemoteConfig
import org.valnoria.ldsaccount.interceptor.AuthenticationInterceptor
import org.valnoria.mobile.network.OkHttpUserAgentInterceptor

class WebServiceModule_ProvideOkHttpClientFactory(
  private val module: WebServiceModule,
  private val authenticationInterceptorProvider: Provider<AuthenticationInterceptor>,
  private val remoteConfigProvider: Provider<RemoteConfig>,
  private val httpLoggingInterceptorProvider: Provider<HttpLoggingInterceptor>
) : Provider<OkHttpClient> {
  override fun get(): OkHttpClient = provideOkHttpClient(module, authenticationInterceptorProvider.get(),
      remoteConfigProvider.get(), httpLoggingInterceptorProvider.get())

  companion object {
    @JvmStatic
    fun provideOkHttpClient(
      module: WebServiceModule,
      authenticationInterceptor: AuthenticationInterceptor,
      remoteConfig: RemoteConfig,
      httpLoggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient {
      val builder = OkHttpClient.Builder()
      builder.addInterceptor(urlReplaceInterceptor(remoteConfig))
      builder.addInterceptor(authenticationInterceptor)
      // Connect and read each allow three minutes; the write timeout stays at OkHttp's ten-second
      // default.
      builder.connectTimeout(3, TimeUnit.MINUTES)
      builder.readTimeout(3, TimeUnit.MINUTES)
      builder.addInterceptor { chain -> chain.proceed(chain.request()) }
      builder.addInterceptor(OkHttpUserAgentInterceptor())
      builder.addInterceptor(httpLoggingInterceptor)
      return builder.build()
    }
  }
}
