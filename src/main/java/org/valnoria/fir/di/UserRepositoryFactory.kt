/*
 * Assembles a UserRepository for Koin from eight dependencies resolved from the scope, covering
 * coroutine scope and dispatchers, facility and user sources, issue types and preferences.
 */
package org.valnoria.fir.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.datasource.repository.user.UserRepository

class UserRepositoryFactory : Function2<Scope, ParametersHolder, UserRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserRepository {
        // The named arguments resolve in written order with no qualifiers, and the parameters
        // holder is ignored. Any missing definition aborts construction with a Koin exception, so
        // all eight must be registered.
        return UserRepository(
            applicationScope  = scope.get(qualifier  = null, parameters = null),
            dispatchers  = scope.get(qualifier  = null, parameters = null),
            facilityLocal  = scope.get(qualifier  = null, parameters = null),
            facilityRemote  = scope.get(qualifier  = null, parameters = null),
            issueTypeRepository  = scope.get(qualifier  = null, parameters = null),
            prefs  = scope.get(qualifier  = null, parameters = null),
            userLocal  = scope.get(qualifier  = null, parameters = null),
            userRemote  = scope.get(qualifier  = null, parameters = null),
        )
    }
}
