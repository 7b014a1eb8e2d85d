/*
 * Assembles the AppPreferenceDataSource from four shared singletons: the Application, the app-wide
 * CoroutineScope, the HTTP logging interceptor and the configured Json. All four are resolved from
 * the scope on first request.
 */
package org.valnoria.fir.di

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.model.datastore.AppPreferenceDataSource

class AppPreferenceDataSourceFactory : Function2<Scope, ParametersHolder, AppPreferenceDataSource> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): AppPreferenceDataSource {
        val application = scope.get<Application>()
        // This is the app-wide scope, so work the data source launches is not tied to any single
        // screen.
        val coroutineScope = scope.get<CoroutineScope>()
        val loggingInterceptor = scope.get<HttpLoggingInterceptor>()
        val json = scope.get<Json>()
        return AppPreferenceDataSource(
            application = application,
            applicationScope = coroutineScope,
            httpLoggingInterceptor = loggingInterceptor,
            json = json
        )
    }
}
