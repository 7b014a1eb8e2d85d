package org.valnoria.fir.di

import android.app.Application
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.datasource.repository.maintenance.MaintenanceModeRepository
import org.valnoria.fir.datasource.repository.user.UserRepository
import org.valnoria.fir.model.config.RemoteConfig
import org.valnoria.fir.model.datastore.AppPreferenceDataSource
import org.valnoria.fir.ux.settings.SettingsViewModel
import org.valnoria.fir.workers.WorkScheduler
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.mobile.about.util.AboutUtil

/**
 * Koin factory for SettingsViewModel; each invoke builds a new instance.
 */
class SettingsViewModelDefinition : Function2<Scope, ParametersHolder, SettingsViewModel> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): SettingsViewModel {
    // Eight dependencies are resolved from scope by type and passed positionally, so their order must
    // match the constructor; any unbound type makes get throw.
    return SettingsViewModel(
      scope.get<AboutUtil>(),
      scope.get<Application>(),
      scope.get<AuthenticationManager>(),
      scope.get<MaintenanceModeRepository>(),
      scope.get<AppPreferenceDataSource>(),
      scope.get<RemoteConfig>(),
      scope.get<UserRepository>(),
      scope.get<WorkScheduler>()
    )
  }
}
