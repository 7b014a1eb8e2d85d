package org.valnoria.fir.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.datasource.repository.enums.EnumRepository
import org.valnoria.fir.datasource.repository.issue.IssueRepository
import org.valnoria.fir.ux.issues.details.feedback.IssueFeedbackRoute
import org.valnoria.fir.ux.issues.details.feedback.IssueFeedbackViewModel

/**
 * IssueFeedbackRoute also comes from p1.get, so it must be defined in the scope when the view
 * model is created.
 */
class IssueFeedbackViewModelFactory : Function2<Scope, ParametersHolder, IssueFeedbackViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): IssueFeedbackViewModel = IssueFeedbackViewModel(
        repository = p1.get<EnumRepository>(),
        issueRepository = p1.get<IssueRepository>(),
        route = p1.get<IssueFeedbackRoute>()
    )
}
