/*
 * Builds a UserRemoteSource for Koin from two web services, firService and mppService, resolved by
 * type from the scope.
 */
package org.valnoria.fir.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.datasource.repository.user.UserRemoteSource

class UserRemoteSourceFactory : Function2<Scope, ParametersHolder, UserRemoteSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserRemoteSource {
        // Both lookups are unqualified, so each service type needs exactly one unqualified
        // definition, or Koin throws.
        return UserRemoteSource(
            firService = scope.get(qualifier  = null, parameters = null),
            mppService = scope.get(qualifier = null, parameters = null),
        )
    }
}
