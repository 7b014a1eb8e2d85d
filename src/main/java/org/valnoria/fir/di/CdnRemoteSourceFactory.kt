/*
 * Creates a CdnRemoteSource for Koin, resolving its network utility and CDN service by type from
 * the scope and ignoring the parameters.
 */
package org.valnoria.fir.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.datasource.webservice.remotesource.CdnRemoteSource

class CdnRemoteSourceFactory : Function2<Scope, ParametersHolder, CdnRemoteSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CdnRemoteSource {
        // networkUtil is resolved first and then cdnService. Either lookup throws if the scope
        // lacks an unqualified definition.
        return CdnRemoteSource(
            networkUtil = scope.get(qualifier  = null, parameters = null),
            cdnService = scope.get(qualifier = null, parameters = null),
        )
    }
}
