/*
 * Gives FacilityRemoteSource the FirService resolved from the scope. The remote source receives no
 * other dependency and ignores any Koin parameters.
 */
package org.valnoria.fir.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.datasource.repository.facility.FacilityRemoteSource
import org.valnoria.fir.datasource.webservice.service.FirService

class FacilityRemoteSourceFactory : Function2<Scope, ParametersHolder, FacilityRemoteSource> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): FacilityRemoteSource {
        val service = scope.get<FirService>()
        return FacilityRemoteSource(service)
    }
}
