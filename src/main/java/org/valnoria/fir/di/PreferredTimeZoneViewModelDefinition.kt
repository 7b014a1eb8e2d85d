package org.valnoria.fir.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.datasource.repository.user.UserRepository
import org.valnoria.fir.model.datastore.AppPreferenceDataSource
import org.valnoria.fir.ux.settings.account.PreferredTimeZoneViewModel

/**
 * Koin factory for PreferredTimeZoneViewModel; each invoke builds a new one.
 */
public class PreferredTimeZoneViewModelDefinition : Function2<Scope, ParametersHolder, PreferredTimeZoneViewModel> {
  override fun invoke(p1: Scope, p2: ParametersHolder): PreferredTimeZoneViewModel {
    // Both arguments resolve from p1 by type.
    return PreferredTimeZoneViewModel(p1.get<AppPreferenceDataSource>(), p1.get<UserRepository>())
  }
}
