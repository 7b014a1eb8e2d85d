/*
 * Creates a WelcomeViewModel from seven dependencies fetched from the Koin scope by type, covering
 * authentication, internal intents, preferences, users and work scheduling; the ParametersHolder
 * is not read.
 */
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

class WelcomeViewModelDefinition : Function2<Scope, ParametersHolder, WelcomeViewModel> {
  /**
   * Each get call throws if its type is unbound, so a single missing binding fails the whole
   * construction.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): WelcomeViewModel {
    // SavedStateHandle comes from scope by type, so the calling scope must bind it; keep arguments in
    // constructor order.
    return WelcomeViewModel(
      scope.get<Application>(),
      scope.get<AuthenticationManager>(),
      scope.get<InternalIntents>(),
      scope.get<AppPreferenceDataSource>(),
      scope.get<SavedStateHandle>(),
      scope.get<UserRepository>(),
      scope.get<WorkScheduler>()
    )
  }
}
