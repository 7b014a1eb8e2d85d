/*
 * Builds a ChangeRequestRemoteSource for Koin from a single positional dependency resolved by type
 * from the scope.
 */
package org.valnoria.fir.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.datasource.repository.changerequest.ChangeRequestRemoteSource

class ChangeRequestRemoteSourceFactory : Function2<Scope, ParametersHolder, ChangeRequestRemoteSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChangeRequestRemoteSource {
        // The required type is inferred from the constructor's first parameter. The parameters
        // holder passed to invoke is ignored.
        return ChangeRequestRemoteSource(
            scope.get(qualifier = null, parameters = null),
        )
    }
}
