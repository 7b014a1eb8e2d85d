/*
 * Creates SharedRepository with no constructor dependencies. As a dataModule single, it is the
 * same instance for every consumer that resolves it.
 */
package org.valnoria.fir.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.datasource.repository.issue.SharedRepository

class SharedRepositoryFactory :
    Function2<Scope, ParametersHolder, SharedRepository> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): SharedRepository {
        return SharedRepository()
    }
}
