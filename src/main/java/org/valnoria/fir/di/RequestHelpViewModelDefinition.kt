package org.valnoria.fir.di

import android.app.Application
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.datasource.repository.issue.IssueRepository
import org.valnoria.fir.ux.issues.details.requesthelp.RequestHelpRoute
import org.valnoria.fir.ux.issues.details.requesthelp.RequestHelpViewModel

/**
 * Koin factory; a new RequestHelpViewModel per invoke.
 */
class RequestHelpViewModelDefinition : Function2<Scope, ParametersHolder, RequestHelpViewModel> {
  override fun invoke(p1: Scope, p2: ParametersHolder): RequestHelpViewModel {
    // RequestHelpRoute is taken from p1 by type, so the scope must bind it.
    return RequestHelpViewModel(p1.get<Application>(), p1.get<IssueRepository>(), p1.get<RequestHelpRoute>())
  }
}
