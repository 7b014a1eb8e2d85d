/*
 * Creates a MaintenanceModeRepository for Koin from an application scope, a CdnRemoteSource and
 * preferences, each resolved by type from the given scope.
 */
package org.valnoria.fir.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.datasource.repository.maintenance.MaintenanceModeRepository

class MaintenanceModeRepositoryFactory : Function2<Scope, ParametersHolder, MaintenanceModeRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MaintenanceModeRepository {
        // cdnRemoteSource resolves to the scope's CdnRemoteSource definition. The three
        // unqualified lookups run in written order and throw on a missing definition.
        return MaintenanceModeRepository(
            applicationScope = scope.get(qualifier  = null, parameters = null),
            cdnRemoteSource = scope.get(qualifier = null, parameters = null),
            prefs = scope.get(qualifier = null, parameters = null),
        )
    }
}
