/*
 * Creates the Retrofit implementation of FCMService. get() fetches an OkHttp client and a JSON
 * converter factory from their providers and passes them to the static method. Retrofit sends
 * every FCMService call through that client, so the client's interceptors apply to each request,
 * and the converter handles the bodies.
 */
package org.valnoria.fir.datasource.webservice

import dagger.internal.Provider
import okhttp3.OkHttpClient
import org.valnoria.fir.datasource.webservice.service.FCMService
import retrofit2.Converter
import retrofit2.Retrofit

class WebServiceModule_ProvideFCMServiceFactory(
    private val module: WebServiceModule,
    private val okHttpClientProvider: javax.inject.Provider<@JvmSuppressWildcards OkHttpClient>,
    private val jsonConverterFactoryProvider: javax.inject.Provider<@JvmSuppressWildcards Converter.Factory>,
) : Provider<@JvmSuppressWildcards FCMService> {

    /**
     * A new Retrofit instance and a new service proxy are built on every call.
     */
    override fun get(): @JvmSuppressWildcards FCMService {
        return provideFCMService(
            module,
            okHttpClientProvider.get(),
            jsonConverterFactoryProvider.get(),
        )
    }

    companion object {
        @JvmStatic
        fun provideFCMService(
            module: WebServiceModule,
            okHttpClient: OkHttpClient,
            jsonConverterFactory: Converter.Factory
        ): FCMService {
            return Retrofit.Builder().apply {
                // same base url as the other services
                baseUrl("https://localhost/")
                // Retrofit resolves the relative paths in FCMService's annotations against the
                // base URL before the client receives the request.
                client(okHttpClient)
                addConverterFactory(jsonConverterFactory)
            }.build().create(FCMService::class.java)
        }
    }
}
