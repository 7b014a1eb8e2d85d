/*
 * Supplies a NotificationsViewModel built from the preference source, Application and
 * UserRepository, all resolved from the Koin scope by type.
 */
package org.valnoria.fir.di

import android.app.Application
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.datasource.repository.user.UserRepository
import org.valnoria.fir.model.datastore.AppPreferenceDataSource
import org.valnoria.fir.ux.settings.notifications.NotificationsViewModel

class NotificationsViewModelDefinition : Function2<Scope, ParametersHolder, NotificationsViewModel> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): NotificationsViewModel {
    // Order must match the constructor; parameters are ignored, and an unbound type makes get
    // throw.
    return NotificationsViewModel(scope.get<AppPreferenceDataSource>(), scope.get<Application>(), scope.get<UserRepository>())
  }
}
