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
 * IssueDetailsRoute is taken from the parameters holder that its route content passes, not from
 * p1: Koin 4.1.1 keeps p1's parameter stack in a field that another thread's resolution can clear.
 */
class IssueDetailsViewModelFactory : Function2<Scope, ParametersHolder, IssueDetailsViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): IssueDetailsViewModel = IssueDetailsViewModel(
        application = p1.get<Application>(),
        changeRequestRepository = p1.get<ChangeRequestRepository>(),
        externalIntents = p1.get<ExternalIntents>(),
        issueRepository = p1.get<IssueRepository>(),
        remoteConfig = p1.get<RemoteConfig>(),
        route = p2.get<IssueDetailsRoute>()
    )
}
