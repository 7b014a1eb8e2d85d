/*
 * Builds FacilityLocalSource over the shared MainDatabase plus RemoteConfig. Resolving
 * RemoteConfig here may first construct AppPreferenceDataSource and EncryptUtil, since
 * RemoteConfigFactory needs both.
 */
package org.valnoria.fir.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.datasource.database.MainDatabase
import org.valnoria.fir.datasource.repository.facility.FacilityLocalSource
import org.valnoria.fir.model.config.RemoteConfig

class FacilityLocalSourceFactory :
    Function2<Scope, ParametersHolder, FacilityLocalSource> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): FacilityLocalSource {
        val database = scope.get<MainDatabase>()
        val remoteConfig = scope.get<RemoteConfig>()
        return FacilityLocalSource(
            mainDatabase = database,
            remoteConfig = remoteConfig,
        )
    }
}
