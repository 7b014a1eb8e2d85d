/*
 * Builds an ApprovedCallingsRemoteSource for Koin from one positional dependency, resolved by type
 * from the given scope with no qualifier.
 */
package org.valnoria.fir.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.datasource.repository.access.ApprovedCallingsRemoteSource

class ApprovedCallingsRemoteSourceFactory : Function2<Scope, ParametersHolder, ApprovedCallingsRemoteSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ApprovedCallingsRemoteSource {
        // The dependency's type comes from the constructor's first parameter, and the parameters
        // argument of invoke is ignored.
        return ApprovedCallingsRemoteSource(
            scope.get(qualifier = null, parameters = null),
        )
    }
}
