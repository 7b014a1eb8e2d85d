/*
 * Builds RemoteConfig from the preference data source and EncryptUtil. Neither of those needs
 * RemoteConfig, so resolving it cannot loop, even though DefaultAnalytics and FacilityLocalSource
 * both depend on it.
 */
package org.valnoria.fir.di

import org.valdaza.mobile.commons.util.EncryptUtil
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.model.config.RemoteConfig
import org.valnoria.fir.model.datastore.AppPreferenceDataSource

class RemoteConfigFactory : Function2<Scope, ParametersHolder, RemoteConfig> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): RemoteConfig {
        val preferenceDataSource = scope.get<AppPreferenceDataSource>()
        val encryptUtil = scope.get<EncryptUtil>()
        return RemoteConfig(preferenceDataSource, encryptUtil)
    }
}
