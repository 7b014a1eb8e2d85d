/*
 * Supplies Koin with a ChangeRequestLocalSource whose database is resolved by type from the given
 * scope; the parameters are unused.
 */
package org.valnoria.fir.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.datasource.repository.changerequest.ChangeRequestLocalSource

class ChangeRequestLocalSourceFactory : Function2<Scope, ParametersHolder, ChangeRequestLocalSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChangeRequestLocalSource {
        // The lookup has no qualifier, so only the unqualified definition of the database type can
        // satisfy it.
        return ChangeRequestLocalSource(
            database = scope.get(qualifier = null, parameters = null),
        )
    }
}
