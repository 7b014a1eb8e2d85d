package org.valnoria.fir.datasource.webservice

import dagger.internal.Provider
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.valnoria.fir.model.config.RemoteConfig

class WebServiceModule_ProvideFcmOkHttpClientFactory : Provider<@JvmSuppressWildcards OkHttpClient> {
    private lateinit var module: WebServiceModule
    private lateinit var remoteConfigProvider: javax.inject.Provider<@JvmSuppressWildcards RemoteConfig>
    private lateinit var httpLoggingInterceptorProvider: javax.inject.Provider<@JvmSuppressWildcards HttpLoggingInterceptor>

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
                // Application interceptors run in the order added. The URL rewrite comes first, so
                // FcmAddInterceptor only sees the rewritten request.
                addInterceptor(FcmUrlReplaceInterceptor(remoteConfig))
                addInterceptor(FcmAddInterceptor(remoteConfig))
                // Called after both FCM interceptors, so anything it adds runs after them.
                WebServiceModule.setupStandardClient(this, httpLoggingInterceptor)
            }.build()
        }
    }
}
