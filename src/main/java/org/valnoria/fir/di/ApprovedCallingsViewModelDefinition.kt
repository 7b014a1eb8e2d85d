/*
 * Creates an ApprovedCallingsViewModel whenever Koin invokes this definition, pulling the
 * preference source and callings repository from the scope.
 */
package org.valnoria.fir.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.datasource.repository.access.ApprovedCallingsRepository
import org.valnoria.fir.model.datastore.AppPreferenceDataSource
import org.valnoria.fir.ux.access.callings.ApprovedCallingsViewModel

class ApprovedCallingsViewModelDefinition : Function2<Scope, ParametersHolder, ApprovedCallingsViewModel> {
  /**
   * The parameters holder goes unused; a missing binding for either type makes scope.get throw
   * here.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): ApprovedCallingsViewModel {
    // Both arguments resolve from scope by type and go in constructor order.
    return ApprovedCallingsViewModel(scope.get<AppPreferenceDataSource>(), scope.get<ApprovedCallingsRepository>())
  }
}
