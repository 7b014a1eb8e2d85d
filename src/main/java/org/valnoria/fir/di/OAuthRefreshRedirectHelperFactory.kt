/*
 * Builds an OAuthRefreshRedirectHelper for Koin from the application, an auth manager and a data
 * state manager, all resolved by type from the scope.
 */
package org.valnoria.fir.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.oauth.OAuthRefreshRedirectHelper

class OAuthRefreshRedirectHelperFactory : Function2<Scope, ParametersHolder, OAuthRefreshRedirectHelper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OAuthRefreshRedirectHelper {
        // The three lookups run in written order with no qualifier. The parameters passed to
        // invoke are never forwarded.
        return OAuthRefreshRedirectHelper(
            application = scope.get(qualifier  = null, parameters = null),
            authManager = scope.get(qualifier = null, parameters = null),
            dataStateManager = scope.get(qualifier = null, parameters = null),
        )
    }
}
