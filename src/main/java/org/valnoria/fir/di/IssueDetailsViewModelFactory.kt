package org.valnoria.fir.di

import android.app.Application
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.ExternalIntents
import org.valnoria.fir.datasource.repository.changerequest.ChangeRequestRepository
import org.valnoria.fir.datasource.repository.issue.IssueRepository
import org.valnoria.fir.model.config.RemoteConfig
import org.valnoria.fir.ux.issues.details.IssueDetailsRoute
import org.valnoria.fir.ux.issues.details.IssueDetailsViewModel

/**
 * IssueDetailsRoute is taken from scope, not from the parameters holder. It must be resolvable when
 * this view model is created; otherwise get throws.
 */
class IssueDetailsViewModelFactory : Function2<Scope, ParametersHolder, IssueDetailsViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IssueDetailsViewModel = IssueDetailsViewModel(
        application = scope.get<Application>(),
        changeRequestRepository = scope.get<ChangeRequestRepository>(),
        externalIntents = scope.get<ExternalIntents>(),
        issueRepository = scope.get<IssueRepository>(),
        remoteConfig = scope.get<RemoteConfig>(),
        route = scope.get<IssueDetailsRoute>()
    )
}
