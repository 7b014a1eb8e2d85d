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
 * Koin factory for IssueListViewModel; every invoke constructs a new instance.
 */
class IssueListViewModelDefinition : Function2<Scope, ParametersHolder, IssueListViewModel> {
  override fun invoke(p1: Scope, p2: ParametersHolder): IssueListViewModel {
    // Arguments are positional, so keep them in constructor order; the route too is looked up in
    // p1 by type.
    return IssueListViewModel(
      p1.get<Analytics>(),
      p1.get<Application>(),
      p1.get<AppPreferenceDataSource>(),
      p1.get<EnumRepository>(),
      p1.get<ExternalIntents>(),
      p1.get<IssueRepository>(),
      p1.get<MaintenanceModeRepository>(),
      p1.get<IssueListRoute>(),
      p1.get<SharedRepository>()
    )
  }
}
