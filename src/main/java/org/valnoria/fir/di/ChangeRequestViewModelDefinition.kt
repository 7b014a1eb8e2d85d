package org.valnoria.fir.di

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.analytics.Analytics
import org.valnoria.fir.datasource.repository.changerequest.ChangeRequestRepository
import org.valnoria.fir.datasource.repository.issue.IssueRepository
import org.valnoria.fir.ux.changerequest.ChangeRequestRoute
import org.valnoria.fir.ux.changerequest.ChangeRequestViewModel

/**
 * Koin factory for ChangeRequestViewModel; a new instance per invoke.
 */
class ChangeRequestViewModelDefinition : Function2<Scope, ParametersHolder, ChangeRequestViewModel> {
  override fun invoke(p1: Scope, p2: ParametersHolder): ChangeRequestViewModel {
    // The CoroutineScope and ChangeRequestRoute come from p1 by type, so the calling scope must
    // bind both; keep constructor order.
    return ChangeRequestViewModel(
      p1.get<Analytics>(),
      p1.get<Application>(),
      p1.get<CoroutineScope>(),
      p1.get<ChangeRequestRepository>(),
      p1.get<IssueRepository>(),
      p1.get<ChangeRequestRoute>()
    )
  }
}
