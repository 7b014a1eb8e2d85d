/*
 * Creates IssueRemoteSource for Koin around the FirService resolved from the scope.
 */
package org.valnoria.fir.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.datasource.repository.issue.IssueRemoteSource
import org.valnoria.fir.datasource.webservice.service.FirService

class IssueRemoteSourceFactory : Function2<Scope, ParametersHolder, IssueRemoteSource> {
    /**
     * Throws from get when FirService has no definition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): IssueRemoteSource = IssueRemoteSource(
        firService = scope.get<FirService>()
    )
}
