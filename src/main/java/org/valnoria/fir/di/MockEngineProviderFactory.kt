/*
 * Creates a MockEngineProvider from the Application, and the HttpClientProvider factory then
 * consumes it.
 */
package org.valnoria.fir.di

import android.app.Application
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.datasource.webservice.MockEngineProvider

val MockEngineProviderFactory: Scope.(ParametersHolder) -> MockEngineProvider = {
    MockEngineProvider(
        get<Application>()
    )
}
