/*
 * Creates an MPPService that is backed by the shared HttpClientProvider from the scope.
 */
package org.valnoria.fir.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.datasource.webservice.HttpClientProvider
import org.valnoria.fir.datasource.webservice.service.MPPService

val MPPServiceFactory: Scope.(ParametersHolder) -> MPPService = {
    MPPService(
        get<HttpClientProvider>()
    )
}
