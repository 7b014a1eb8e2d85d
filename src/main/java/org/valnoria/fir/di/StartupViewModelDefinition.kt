/*
 * Builds a StartupViewModel from eleven dependencies resolved from the Koin scope by type,
 * covering authentication, the main database, maintenance mode, preferences, users and work
 * scheduling. The scope must also supply a SavedStateHandle and a CoroutineScope, and the
 * ParametersHolder is never read.
 */
package org.valnoria.fir.di

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.datasource.database.MainDatabase
import org.valnoria.fir.datasource.repository.maintenance.MaintenanceModeRepository
import org.valnoria.fir.datasource.repository.user.UserRepository
import org.valnoria.fir.model.datastore.AppPreferenceDataSource
import org.valnoria.fir.ux.startup.StartupViewModel
import org.valnoria.fir.workers.WorkScheduler
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.mobile.about.util.AboutUtil

class StartupViewModelDefinition : Function2<Scope, ParametersHolder, StartupViewModel> {
  /**
   * If any one of the eleven types is left unbound, its get call throws and the view model is not
   * created.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): StartupViewModel {
    // SavedStateHandle and CoroutineScope are resolved from scope like the rest, so the calling scope
    // must bind them; arguments stay in constructor order.
    return StartupViewModel(
      scope.get<AboutUtil>(),
      scope.get<Application>(),
      scope.get<CoroutineScope>(),
      scope.get<AuthenticationManager>(),
      scope.get<CoroutineDispatchers>(),
      scope.get<MainDatabase>(),
      scope.get<MaintenanceModeRepository>(),
      scope.get<AppPreferenceDataSource>(),
      scope.get<SavedStateHandle>(),
      scope.get<UserRepository>(),
      scope.get<WorkScheduler>()
    )
  }
}
