package org.valnoria.fir.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.datasource.repository.access.ApprovedCallingsRepository
import org.valnoria.fir.model.datastore.AppPreferenceDataSource
import org.valnoria.fir.ux.access.callings.ApprovedCallingsViewModel

/**
 * Koin factory; each invoke builds a new ApprovedCallingsViewModel.
 */
class ApprovedCallingsViewModelDefinition : Function2<Scope, ParametersHolder, ApprovedCallingsViewModel> {
  override fun invoke(p1: Scope, p2: ParametersHolder): ApprovedCallingsViewModel {
    // Both arguments resolve from p1 by type and go in constructor order.
    return ApprovedCallingsViewModel(p1.get<AppPreferenceDataSource>(), p1.get<ApprovedCallingsRepository>())
  }
}
