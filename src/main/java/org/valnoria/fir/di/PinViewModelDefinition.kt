package org.valnoria.fir.di

import android.app.Application
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.datasource.DataStateManager
import org.valnoria.fir.model.datastore.AppPreferenceDataSource
import org.valnoria.fir.ux.pin.PinRoute
import org.valnoria.fir.ux.pin.PinViewModel

/**
 * Koin factory for PinViewModel; a new instance per invoke.
 */
class PinViewModelDefinition : Function2<Scope, ParametersHolder, PinViewModel> {
  override fun invoke(p1: Scope, p2: ParametersHolder): PinViewModel {
    // PinRoute comes from p1 by type, so the scope must bind it.
    return PinViewModel(
      p1.get<CoroutineDispatchers>(),
      p1.get<Application>(),
      p1.get<AppPreferenceDataSource>(),
      p1.get<DataStateManager>(),
      p1.get<PinRoute>()
    )
  }
}
