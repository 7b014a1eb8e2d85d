/*
 * Builds an AccountViewModel from four dependencies that invoke resolves from the Koin scope by
 * type; the ParametersHolder is never read.
 */
package org.valnoria.fir.di

import android.app.Application
import org.valdaza.mobile.commons.util.LdsDeviceUtil
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.datasource.DataStateManager
import org.valnoria.fir.model.datastore.AppPreferenceDataSource
import org.valnoria.fir.ux.settings.account.AccountViewModel

class AccountViewModelDefinition : Function2<Scope, ParametersHolder, AccountViewModel> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): AccountViewModel {
    // Arguments are positional in constructor order, and get throws if any type is unbound.
    return AccountViewModel(
      scope.get<Application>(),
      scope.get<AppPreferenceDataSource>(),
      scope.get<DataStateManager>(),
      scope.get<LdsDeviceUtil>()
    )
  }
}
