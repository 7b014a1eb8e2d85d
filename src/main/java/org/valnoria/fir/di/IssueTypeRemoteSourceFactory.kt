/*
 * Builds IssueTypeRemoteSource around the FirService resolved from the scope.
 * FacilityRemoteSourceFactory makes the same lookup, so both remote sources call through one
 * service definition.
 */
package org.valnoria.fir.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.datasource.repository.issuetype.IssueTypeRemoteSource
import org.valnoria.fir.datasource.webservice.service.FirService

class IssueTypeRemoteSourceFactory :
    Function2<Scope, ParametersHolder, IssueTypeRemoteSource> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): IssueTypeRemoteSource {
        val service = scope.get<FirService>()
        return IssueTypeRemoteSource(service)
    }
}
