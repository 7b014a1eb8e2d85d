/*
 * Creates a PinViewModel from five dependencies resolved from the scope, among them
 * CoroutineDispatchers and the PinRoute, with nothing read from the ParametersHolder.
 */
package org.valnoria.fir.di

import android.app.Application
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.datasource.DataStateManager
import org.valnoria.fir.model.datastore.AppPreferenceDataSource
import org.valnoria.fir.ux.pin.PinRoute
import org.valnoria.fir.ux.pin.PinViewModel

class PinViewModelDefinition : Function2<Scope, ParametersHolder, PinViewModel> {
  /**
   * Arguments are positional, so their order must match the PinViewModel constructor; any unbound
   * type makes get throw.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): PinViewModel {
    // PinRoute comes from scope by type, so the scope must bind it.
    return PinViewModel(
      scope.get<CoroutineDispatchers>(),
      scope.get<Application>(),
      scope.get<AppPreferenceDataSource>(),
      scope.get<DataStateManager>(),
      scope.get<PinRoute>()
    )
  }
}
