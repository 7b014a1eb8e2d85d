/*
 * Adapts ServiceModule.getCdnClient to a Dagger Provider, resolving MobileDevUtilWrapper and
 * building a new client on every get() call.
 */
package org.valnoria.fir.datasource.webservice

import dagger.internal.Provider
import io.ktor.client.HttpClient
import org.valnoria.fir.util.MobileDevUtilWrapper

class ServiceModule_GetCdnClientFactory(
    private val module: ServiceModule,
    private val mobileDevUtilWrapperProvider: Provider<MobileDevUtilWrapper>,
) : Provider<HttpClient> {

    override fun get(): HttpClient {
        return module.getCdnClient(
            mobileDevUtilWrapperProvider.get()
        )
    }
}
