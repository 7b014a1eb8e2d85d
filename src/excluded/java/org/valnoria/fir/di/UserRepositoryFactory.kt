package org.valnoria.fir.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.datasource.repository.user.UserRepository

/**
 * Koin definition for UserRepository; the parameters holder is never read.
 */
class UserRepositoryFactory : Function2<Scope, ParametersHolder, UserRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserRepository {
        // Eight dependencies, all unqualified; every one must be registered in this scope or
        // construction fails at the first missing one.
        return UserRepository(
            coroutineScope  = scope.get(qualifier  = null, parameters = null),
            dispatchers  = scope.get(qualifier  = null, parameters = null),
            facilityLocalSource  = scope.get(qualifier  = null, parameters = null),
            facilityRemoteSource  = scope.get(qualifier  = null, parameters = null),
            issueTypeRepository  = scope.get(qualifier  = null, parameters = null),
            appPreferenceDataSource  = scope.get(qualifier  = null, parameters = null),
            userLocalSource  = scope.get(qualifier  = null, parameters = null),
            userRemoteSource  = scope.get(qualifier  = null, parameters = null),
        )
    }
}
