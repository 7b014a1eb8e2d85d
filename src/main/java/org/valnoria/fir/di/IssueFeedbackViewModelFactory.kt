package org.valnoria.fir.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.datasource.repository.enums.EnumRepository
import org.valnoria.fir.datasource.repository.issue.IssueRepository
import org.valnoria.fir.ux.issues.details.feedback.IssueFeedbackRoute
import org.valnoria.fir.ux.issues.details.feedback.IssueFeedbackViewModel

/**
 * IssueFeedbackRoute also comes from scope.get, so it must be defined in the scope when the view
 * model is created.
 */
class IssueFeedbackViewModelFactory : Function2<Scope, ParametersHolder, IssueFeedbackViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IssueFeedbackViewModel = IssueFeedbackViewModel(
        repository = scope.get<EnumRepository>(),
        issueRepository = scope.get<IssueRepository>(),
        route = scope.get<IssueFeedbackRoute>()
    )
}
