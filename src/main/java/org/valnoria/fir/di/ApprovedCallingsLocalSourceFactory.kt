/*
 * Supplies Koin with an ApprovedCallingsLocalSource whose mainDatabase is resolved by type from
 * the scope; the passed parameters are never read.
 */
package org.valnoria.fir.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.datasource.repository.access.ApprovedCallingsLocalSource

class ApprovedCallingsLocalSourceFactory : Function2<Scope, ParametersHolder, ApprovedCallingsLocalSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ApprovedCallingsLocalSource {
        // The lookup uses no qualifier, so Koin throws if the scope holds no unqualified
        // definition of the database type.
        return ApprovedCallingsLocalSource(
            mainDatabase = scope.get(qualifier = null, parameters = null),
        )
    }
}
