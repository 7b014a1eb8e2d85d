/*
 * Combines the preference data source with the issue-type remote and local sources into an
 * IssueTypeRepository. The arguments are passed by name, so reordering the constructor's
 * parameters keeps this call working, but renaming them breaks it.
 */
package org.valnoria.fir.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.datasource.repository.issuetype.IssueTypeLocalSource
import org.valnoria.fir.datasource.repository.issuetype.IssueTypeRemoteSource
import org.valnoria.fir.datasource.repository.issuetype.IssueTypeRepository
import org.valnoria.fir.model.datastore.AppPreferenceDataSource

class IssueTypeRepositoryFactory : Function2<Scope, ParametersHolder, IssueTypeRepository> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): IssueTypeRepository {
        // This is the same AppPreferenceDataSource singleton that RemoteConfig is built on.
        val appPreferenceDataSource = scope.get<AppPreferenceDataSource>()
        val issueTypeRemoteSource = scope.get<IssueTypeRemoteSource>()
        val issueTypeLocalSource = scope.get<IssueTypeLocalSource>()
        return IssueTypeRepository(
            preferenceDataSource = appPreferenceDataSource,
            remoteSource = issueTypeRemoteSource,
            localSource = issueTypeLocalSource,
        )
    }
}
