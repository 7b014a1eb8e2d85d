/*
 * Assembles an ApprovedCallingsRepository for Koin from an application scope plus the calling
 * local and remote sources, each resolved by type from the scope.
 */
package org.valnoria.fir.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.datasource.repository.access.ApprovedCallingsRepository

class ApprovedCallingsRepositoryFactory : Function2<Scope, ParametersHolder, ApprovedCallingsRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ApprovedCallingsRepository {
        // Kotlin evaluates the named arguments in written order, so the local source is resolved
        // before the remote one. A missing definition makes Koin throw.
        return ApprovedCallingsRepository(
            applicationScope = scope.get(qualifier  = null, parameters = null),
            callingsLocalSource  = scope.get(qualifier = null, parameters = null),
            callingsRemoteSource  = scope.get(qualifier = null, parameters = null),
        )
    }
}
