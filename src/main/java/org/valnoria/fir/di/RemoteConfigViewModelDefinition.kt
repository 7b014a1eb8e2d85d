/*
 * Definition for a RemoteConfigViewModel with a single dependency; the ParametersHolder is not
 * consulted.
 */
package org.valnoria.fir.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.model.config.RemoteConfig
import org.valnoria.fir.ux.settings.remoteconfig.RemoteConfigViewModel

/**
 * Koin factory; each invoke wraps the RemoteConfig bound in scope.
 */
class RemoteConfigViewModelDefinition : Function2<Scope, ParametersHolder, RemoteConfigViewModel> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): RemoteConfigViewModel {
    // If no RemoteConfig is bound, scope.get throws rather than returning null.
    return RemoteConfigViewModel(scope.get<RemoteConfig>())
  }
}
