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
 * IssueDetailsRoute is taken from p1, not from the parameters holder. It must be resolvable when
 * this view model is created; otherwise get throws.
 */
class IssueDetailsViewModelFactory : Function2<Scope, ParametersHolder, IssueDetailsViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): IssueDetailsViewModel = IssueDetailsViewModel(
        application = p1.get<Application>(),
        changeRequestRepository = p1.get<ChangeRequestRepository>(),
        externalIntents = p1.get<ExternalIntents>(),
        issueRepository = p1.get<IssueRepository>(),
        remoteConfig = p1.get<RemoteConfig>(),
        route = p1.get<IssueDetailsRoute>()
    )
}
