/*
 * Builds a DataStateManager for Koin by resolving its eight collaborators from the scope passed to
 * invoke.
 */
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

class DataStateManagerFactory : Function2<Scope, ParametersHolder, DataStateManager> {
    /**
     * Named arguments are evaluated in the order written, so the first missing definition throws
     * and the lookups after it never run. When IssueLocalSourceFactory supplies IssueLocalSource,
     * MainDatabase and WorkScheduler must also resolve.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DataStateManager = DataStateManager(
        application = scope.get<Application>(),
        authenticationManager = scope.get<AuthenticationManager>(),
        internalIntents = scope.get<InternalIntents>(),
        issueLocalSource = scope.get<IssueLocalSource>(),
        mainDatabase = scope.get<MainDatabase>(),
        pinUtil = scope.get<PinUtil>(),
        prefs = scope.get<AppPreferenceDataSource>(),
        userRepo = scope.get<UserRepository>(),
    )
}
