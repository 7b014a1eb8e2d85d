/*
 * Assembles a ChangeRequestRepository for Koin from a coroutine scope, the change-request local
 * and remote sources and a work scheduler, all resolved from the scope.
 */
package org.valnoria.fir.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.datasource.repository.changerequest.ChangeRequestRepository

class ChangeRequestRepositoryFactory : Function2<Scope, ParametersHolder, ChangeRequestRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChangeRequestRepository {
        // The four unqualified lookups run in written order. The first one missing from the scope
        // makes Koin throw before the repository is constructed.
        return ChangeRequestRepository(
            coroutineScope = scope.get(qualifier  = null, parameters = null),
            changeRequestLocalSource = scope.get(qualifier = null, parameters = null),
            changeRequestRemoteSource = scope.get(qualifier = null, parameters = null),
            workScheduler = scope.get(qualifier = null, parameters = null),
        )
    }
}
