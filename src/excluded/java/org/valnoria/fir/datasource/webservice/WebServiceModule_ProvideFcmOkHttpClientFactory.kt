/*
 * Builds the OkHttp client for FCM requests, fetching the remote config and the logging
 * interceptor from their providers on each get() call. Two interceptors that both hold the remote
 * config are added first. WebServiceModule.setupStandardClient then applies the common
 * configuration to the same builder. Unlike the CDN client, this client has no disk cache.
 */
package org.valnoria.fir.datasource.webservice

import dagger.internal.Provider
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.valnoria.fir.model.config.RemoteConfig

class WebServiceModule_ProvideFcmOkHttpClientFactory(
    private val module: WebServiceModule,
    private val remoteConfigProvider: javax.inject.Provider<@JvmSuppressWildcards RemoteConfig>,
    private val httpLoggingInterceptorProvider: javax.inject.Provider<@JvmSuppressWildcards HttpLoggingInterceptor>,
) : Provider<@JvmSuppressWildcards OkHttpClient> {

    override fun get(): @JvmSuppressWildcards OkHttpClient {
        return provideFcmOkHttpClient(
            module,
            remoteConfigProvider.get(),
            httpLoggingInterceptorProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun provideFcmOkHttpClient(
            module: WebServiceModule,
            remoteConfig: RemoteConfig,
            httpLoggingInterceptor: HttpLoggingInterceptor
        ): OkHttpClient {
            return OkHttpClient.Builder().apply {
                // OkHttp calls application interceptors in the order they were added, so this one
                // sees each request before FcmAddInterceptor does.
                addInterceptor(FcmUrlReplaceInterceptor(remoteConfig))
                addInterceptor(FcmAddInterceptor(remoteConfig))
                // This runs last, so any interceptors it adds come after the two above.
                WebServiceModule.setupStandardClient(this, httpLoggingInterceptor)
            }.build()
        }
    }
}
