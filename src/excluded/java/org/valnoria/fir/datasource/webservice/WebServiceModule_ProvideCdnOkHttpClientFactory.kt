/*
 * Builds the OkHttp client for CDN traffic. On each get() call, this dependency-injection provider
 * fetches the application, the remote config and the logging interceptor from their providers and
 * passes them to the static builder. The client gets an on-disk response cache and a
 * CdnUrlReplaceInterceptor that holds the remote config. WebServiceModule.setupStandardClient then
 * applies the shared configuration.
 */
package org.valnoria.fir.datasource.webservice

import android.app.Application
import dagger.internal.Provider
import java.io.File
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.valnoria.fir.model.config.RemoteConfig

class WebServiceModule_ProvideCdnOkHttpClientFactory(
    private val module: WebServiceModule,
    private val applicationProvider: javax.inject.Provider<@JvmSuppressWildcards Application>,
    private val remoteConfigProvider: javax.inject.Provider<@JvmSuppressWildcards RemoteConfig>,
    private val httpLoggingInterceptorProvider: javax.inject.Provider<@JvmSuppressWildcards HttpLoggingInterceptor>,
) : Provider<@JvmSuppressWildcards OkHttpClient> {

    /**
     * Every call builds a new client, so reuse depends only on how the graph scopes this provider.
     */
    override fun get(): @JvmSuppressWildcards OkHttpClient {
        return provideCdnOkHttpClient(
            module,
            applicationProvider.get(),
            remoteConfigProvider.get(),
            httpLoggingInterceptorProvider.get(),
        )
    }

    companion object {
        @JvmStatic
        fun provideCdnOkHttpClient(
            module: WebServiceModule,
            application: Application,
            remoteConfig: RemoteConfig,
            httpLoggingInterceptor: HttpLoggingInterceptor
        ): OkHttpClient {
            return OkHttpClient.Builder().apply {
                // The limit works out to 5,242,880 bytes, stored in a "cdnConfig" folder inside
                // the app's cache directory.
                cache(Cache(File(application.cacheDir, "cdnConfig"), 5L * 1024 * 1024)) // 5 MiB
                // OkHttp runs application interceptors in the order they are added, so this one
                // comes before any interceptor that setupStandardClient adds later.
                addInterceptor(CdnUrlReplaceInterceptor(remoteConfig))
                WebServiceModule.setupStandardClient(this, httpLoggingInterceptor)
            }.build()
        }
    }
}
