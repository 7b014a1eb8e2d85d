/*
 * Assembles an IssueListViewModel from nine dependencies, each fetched from the Koin scope by
 * type, so the scope that runs this definition must bind every one, IssueListRoute included.
 */
package org.valnoria.fir.di

import android.app.Application
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.ExternalIntents
import org.valnoria.fir.analytics.Analytics
import org.valnoria.fir.datasource.repository.enums.EnumRepository
import org.valnoria.fir.datasource.repository.issue.IssueRepository
import org.valnoria.fir.datasource.repository.issue.SharedRepository
import org.valnoria.fir.datasource.repository.maintenance.MaintenanceModeRepository
import org.valnoria.fir.model.datastore.AppPreferenceDataSource
import org.valnoria.fir.ux.issues.list.IssueListRoute
import org.valnoria.fir.ux.issues.list.IssueListViewModel

/**
 * Usable wherever Koin expects a (Scope, ParametersHolder) -> T definition lambda.
 */
class IssueListViewModelDefinition : Function2<Scope, ParametersHolder, IssueListViewModel> {
  /**
   * The parameters argument is unused; a missing binding shows up as an exception from scope.get
   * when the view model is requested.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): IssueListViewModel {
    // Arguments are positional, so keep them in constructor order; the route too is looked up in
    // scope by type.
    return IssueListViewModel(
      scope.get<Analytics>(),
      scope.get<Application>(),
      scope.get<AppPreferenceDataSource>(),
      scope.get<EnumRepository>(),
      scope.get<ExternalIntents>(),
      scope.get<IssueRepository>(),
      scope.get<MaintenanceModeRepository>(),
      scope.get<IssueListRoute>(),
      scope.get<SharedRepository>()
    )
  }
}
