/*
 * Creates a FirService that sends its calls through the scope's HttpClientProvider.
 */
package org.valnoria.fir.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.datasource.webservice.HttpClientProvider
import org.valnoria.fir.datasource.webservice.service.FirService

val FirServiceFactory: Scope.(ParametersHolder) -> FirService = {
    FirService(
        get<HttpClientProvider>()
    )
}
