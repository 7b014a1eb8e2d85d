/*
 * Builds a PreferredTimeZoneViewModel from the preference data source and UserRepository found in
 * the Koin scope.
 */
package org.valnoria.fir.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.datasource.repository.user.UserRepository
import org.valnoria.fir.model.datastore.AppPreferenceDataSource
import org.valnoria.fir.ux.settings.account.PreferredTimeZoneViewModel

public class PreferredTimeZoneViewModelDefinition : Function2<Scope, ParametersHolder, PreferredTimeZoneViewModel> {
  /**
   * Nothing is read from parameters, and get throws if either type lacks a binding in scope.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): PreferredTimeZoneViewModel {
    // Both arguments resolve from scope by type.
    return PreferredTimeZoneViewModel(scope.get<AppPreferenceDataSource>(), scope.get<UserRepository>())
  }
}
