package org.valnoria.fir.di

import android.app.Application
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.InternalIntents
import org.valnoria.fir.datasource.DataStateManager
import org.valnoria.fir.datasource.database.MainDatabase
import org.valnoria.fir.datasource.repository.issue.IssueLocalSource
import org.valnoria.fir.datasource.repository.user.UserRepository
import org.valnoria.fir.model.datastore.AppPreferenceDataSource
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.prefs.PinUtil

/**
 * Resolving DataStateManager also resolves IssueLocalSource, and through it MainDatabase and
 * WorkScheduler. The arguments are named, so reordering these lines cannot swap two parameters.
 */
class DataStateManagerFactory : Function2<Scope, ParametersHolder, DataStateManager> {
    override fun invoke(p1: Scope, p2: ParametersHolder): DataStateManager = DataStateManager(
        application = p1.get<Application>(),
        authenticationManager = p1.get<AuthenticationManager>(),
        internalIntents = p1.get<InternalIntents>(),
        issueLocalSource = p1.get<IssueLocalSource>(),
        mainDatabase = p1.get<MainDatabase>(),
        pinUtil = p1.get<PinUtil>(),
        prefs = p1.get<AppPreferenceDataSource>(),
        userRepo = p1.get<UserRepository>(),
    )
}
