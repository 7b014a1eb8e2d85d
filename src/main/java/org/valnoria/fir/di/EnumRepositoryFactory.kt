/*
 * Assembles an EnumRepository for Koin from a preference data source and the enum local and remote
 * sources, each resolved by type from the scope.
 */
package org.valnoria.fir.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.datasource.repository.enums.EnumRepository

class EnumRepositoryFactory : Function2<Scope, ParametersHolder, EnumRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EnumRepository {
        // The three lookups use no qualifier and run in written order, and the parameters argument
        // is ignored.
        return EnumRepository(
            appPreferenceDataSource = scope.get(qualifier = null, parameters = null),
            enumLocalSource = scope.get(qualifier = null, parameters = null),
            enumRemoteSource = scope.get(qualifier = null, parameters = null),
        )
    }
}
