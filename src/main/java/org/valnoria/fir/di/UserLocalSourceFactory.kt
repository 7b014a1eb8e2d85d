/*
 * Assembles a UserLocalSource for Koin from an app-level coroutine scope, an authentication
 * manager and preferences, each resolved by type from the Koin scope.
 */
package org.valnoria.fir.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.datasource.repository.user.UserLocalSource

class UserLocalSourceFactory : Function2<Scope, ParametersHolder, UserLocalSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserLocalSource {
        // appScope is a dependency fetched from the Koin scope, distinct from the scope argument
        // itself. Lookups run in written order.
        return UserLocalSource(
            appScope = scope.get(qualifier  = null, parameters = null),
            authenticationManager = scope.get(qualifier = null, parameters = null),
            prefs = scope.get(qualifier = null, parameters = null),
        )
    }
}
