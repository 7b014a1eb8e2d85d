/*
 * Creates the Retrofit implementation of FirService. get() fetches the OkHttp client and the JSON
 * converter factory from their providers, and the static method wires them into a fresh Retrofit
 * builder. The injection graph decides which client reaches this class.
 */
package org.valnoria.fir.datasource.webservice

import dagger.internal.Provider
import okhttp3.OkHttpClient
import org.valnoria.fir.datasource.webservice.service.FirService
import retrofit2.Converter
import retrofit2.Retrofit

class WebServiceModule_ProvideFirServiceFactory(
    private val module: WebServiceModule,
    private val okHttpClientProvider: javax.inject.Provider<@JvmSuppressWildcards OkHttpClient>,
    private val jsonConverterFactoryProvider: javax.inject.Provider<@JvmSuppressWildcards Converter.Factory>,
) : Provider<@JvmSuppressWildcards FirService> {

    /**
     * Each call returns a new proxy over a new Retrofit instance.
     */
    override fun get(): @JvmSuppressWildcards FirService {
        return provideFirService(
            module,
            okHttpClientProvider.get(),
            jsonConverterFactoryProvider.get(),
        )
    }

    companion object {
        @JvmStatic
        fun provideFirService(
            module: WebServiceModule,
            okHttpClient: OkHttpClient,
            jsonConverterFactory: Converter.Factory
        ): FirService {
            return Retrofit.Builder().apply {
                // same base url as the other services
                baseUrl("https://localhost/")
                client(okHttpClient)
                // Retrofit uses this factory for any body type that its built-in converters do not
                // handle.
                addConverterFactory(jsonConverterFactory)
            }.build().create(FirService::class.java)
        }
    }
}
