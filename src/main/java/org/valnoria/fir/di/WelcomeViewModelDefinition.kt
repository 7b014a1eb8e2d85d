package org.valnoria.fir.di

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.InternalIntents
import org.valnoria.fir.datasource.repository.user.UserRepository
import org.valnoria.fir.model.datastore.AppPreferenceDataSource
import org.valnoria.fir.ux.welcome.WelcomeViewModel
import org.valnoria.fir.workers.WorkScheduler
import org.valnoria.ldsaccount.okta.AuthenticationManager

/**
 * Koin factory for WelcomeViewModel; each invoke builds a new instance.
 */
class WelcomeViewModelDefinition : Function2<Scope, ParametersHolder, WelcomeViewModel> {
  override fun invoke(p1: Scope, p2: ParametersHolder): WelcomeViewModel {
    // SavedStateHandle comes from p1 by type, so the calling scope must bind it; keep arguments in
    // constructor order.
    return WelcomeViewModel(
      p1.get<Application>(),
      p1.get<AuthenticationManager>(),
      p1.get<InternalIntents>(),
      p1.get<AppPreferenceDataSource>(),
      p1.get<SavedStateHandle>(),
      p1.get<UserRepository>(),
      p1.get<WorkScheduler>()
    )
  }
}
