/*
 * Constructs a RequestHelpViewModel from the Application, the IssueRepository and a
 * RequestHelpRoute, all looked up in the Koin scope by type.
 */
package org.valnoria.fir.di

import android.app.Application
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.datasource.repository.issue.IssueRepository
import org.valnoria.fir.ux.issues.details.requesthelp.RequestHelpRoute
import org.valnoria.fir.ux.issues.details.requesthelp.RequestHelpViewModel

class RequestHelpViewModelDefinition : Function2<Scope, ParametersHolder, RequestHelpViewModel> {
  /**
   * The parameters argument is never read, and positional order must match the constructor.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): RequestHelpViewModel {
    // RequestHelpRoute is taken from scope by type, so the scope must bind it.
    return RequestHelpViewModel(scope.get<Application>(), scope.get<IssueRepository>(), scope.get<RequestHelpRoute>())
  }
}
