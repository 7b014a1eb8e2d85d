/*
 * Dagger Provider for the default client: each get() resolves MobileDevUtilWrapper and asks the
 * module for a newly built HttpClient.
 */
package org.valnoria.fir.datasource.webservice

import dagger.internal.Provider
import io.ktor.client.HttpClient
import org.valnoria.fir.util.MobileDevUtilWrapper

class ServiceModule_GetDefaultClientFactory(
    private val module: ServiceModule,
    private val mobileDevUtilWrapperProvider: Provider<MobileDevUtilWrapper>,
) : Provider<HttpClient> {

    override fun get(): HttpClient {
        return module.getDefaultClient(mobileDevUtilWrapperProvider.get())
    }
}
