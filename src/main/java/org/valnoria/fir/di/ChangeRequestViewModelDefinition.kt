/*
 * Constructs a ChangeRequestViewModel from six dependencies resolved from the scope, including a
 * CoroutineScope and a ChangeRequestRoute. Both must therefore be bound in the scope where this
 * definition runs rather than passed as parameters.
 */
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

class ChangeRequestViewModelDefinition : Function2<Scope, ParametersHolder, ChangeRequestViewModel> {
  /**
   * ParametersHolder is ignored, so route data supplied through parametersOf never reaches the
   * view model.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): ChangeRequestViewModel {
    // The CoroutineScope and ChangeRequestRoute come from scope by type, so the calling scope must
    // bind both; keep constructor order.
    return ChangeRequestViewModel(
      scope.get<Analytics>(),
      scope.get<Application>(),
      scope.get<CoroutineScope>(),
      scope.get<ChangeRequestRepository>(),
      scope.get<IssueRepository>(),
      scope.get<ChangeRequestRoute>()
    )
  }
}
