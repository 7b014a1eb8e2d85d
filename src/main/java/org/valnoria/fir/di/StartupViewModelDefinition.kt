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

/**
 * Koin factory for StartupViewModel; a new instance per invoke.
 */
class StartupViewModelDefinition : Function2<Scope, ParametersHolder, StartupViewModel> {
  override fun invoke(p1: Scope, p2: ParametersHolder): StartupViewModel {
    // SavedStateHandle and CoroutineScope are resolved from p1 like the rest, so the calling scope
    // must bind them; arguments stay in constructor order.
    return StartupViewModel(
      p1.get<AboutUtil>(),
      p1.get<Application>(),
      p1.get<CoroutineScope>(),
      p1.get<AuthenticationManager>(),
      p1.get<CoroutineDispatchers>(),
      p1.get<MainDatabase>(),
      p1.get<MaintenanceModeRepository>(),
      p1.get<AppPreferenceDataSource>(),
      p1.get<SavedStateHandle>(),
      p1.get<UserRepository>(),
      p1.get<WorkScheduler>()
    )
  }
}
