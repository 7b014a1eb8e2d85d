/*
 * Creates a CdnService on top of the HttpClientProvider that it resolves from the Koin scope.
 */
package org.valnoria.fir.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.datasource.webservice.HttpClientProvider
import org.valnoria.fir.datasource.webservice.service.CdnService

val CdnServiceFactory: Scope.(ParametersHolder) -> CdnService = {
    CdnService(
        get<HttpClientProvider>()
    )
}
