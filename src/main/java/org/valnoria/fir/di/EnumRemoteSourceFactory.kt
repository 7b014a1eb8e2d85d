/*
 * Builds an EnumRemoteSource for Koin from one positional dependency, resolved by type from the
 * given scope.
 */
package org.valnoria.fir.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.datasource.repository.enums.EnumRemoteSource

class EnumRemoteSourceFactory : Function2<Scope, ParametersHolder, EnumRemoteSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EnumRemoteSource {
        // The type comes from the constructor's first parameter, and the parameters holder is not
        // read.
        return EnumRemoteSource(
            scope.get(qualifier  = null, parameters = null),
        )
    }
}
