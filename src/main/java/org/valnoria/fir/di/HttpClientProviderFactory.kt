/*
 * Builds the HttpClientProvider that the service factories here depend on, giving it preferences,
 * authentication, the mobile dev utility wrapper, the mock engine provider and remote config.
 */
package org.valnoria.fir.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.datasource.webservice.HttpClientProvider
import org.valnoria.fir.datasource.webservice.MockEngineProvider
import org.valnoria.fir.model.config.RemoteConfig
import org.valnoria.fir.model.datastore.AppPreferenceDataSource
import org.valnoria.fir.util.MobileDevUtilWrapper
import org.valnoria.ldsaccount.okta.AuthenticationManager

/**
 * Every service factory in this package resolves this provider, so it needs all five of these
 * dependencies first.
 */
val HttpClientProviderFactory: Scope.(ParametersHolder) -> HttpClientProvider = {
    HttpClientProvider(
        get<AppPreferenceDataSource>(),
        get<AuthenticationManager>(),
        get<MobileDevUtilWrapper>(),
        get<MockEngineProvider>(),
        get<RemoteConfig>()
    )
}
