/*
 * Adapts ServiceModule.getAuthenticatedClient to Dagger's Provider interface. Each get() pulls the
 * three dependencies from their providers and passes them through the static helper to the module.
 */
package org.valnoria.fir.datasource.webservice

import dagger.internal.Provider
import io.ktor.client.HttpClient
import org.valnoria.fir.model.datastore.AppPreferenceDataSource
import org.valnoria.fir.util.MobileDevUtilWrapper
import org.valnoria.ldsaccount.okta.AuthenticationManager

/**
 * Holds no client instance, so every call to get() builds a new HttpClient with its own
 * interceptor.
 */
class ServiceModule_GetAuthenticatedClientFactory(
    private val module: ServiceModule,
    private val authenticationManagerProvider: Provider<AuthenticationManager>,
    private val prefsProvider: Provider<AppPreferenceDataSource>,
    private val mobileDevUtilWrapperProvider: Provider<MobileDevUtilWrapper>,
) : Provider<HttpClient> {

    override fun get(): HttpClient {
        return getAuthenticatedClient(
            module,
            authenticationManagerProvider.get(),
            prefsProvider.get(),
            mobileDevUtilWrapperProvider.get()
        )
    }

    companion object {
        /**
         * Static, so generated component code can call the module method directly without creating
         * a factory.
         */
        @JvmStatic
        fun getAuthenticatedClient(
            module: ServiceModule,
            authenticationManager: AuthenticationManager,
            prefs: AppPreferenceDataSource,
            mobileDevUtilWrapper: MobileDevUtilWrapper
        ): HttpClient {
            return module.getAuthenticatedClient(authenticationManager, prefs, mobileDevUtilWrapper)
        }
    }
}
