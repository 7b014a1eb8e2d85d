/*
 * Builds IssueSync from the shared Json and IssueRepository. The Json is the appModule instance
 * with array polymorphism and unknown-key tolerance, so sync serialization follows those settings.
 */
package org.valnoria.fir.di

import kotlinx.serialization.json.Json
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.datasource.repository.issue.IssueRepository
import org.valnoria.fir.datasource.sync.IssueSync

class IssueSyncFactory : Function2<Scope, ParametersHolder, IssueSync> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): IssueSync {
        val json = scope.get<Json>()
        val issueRepository = scope.get<IssueRepository>()
        return IssueSync(
            json = json,
            issueRepository = issueRepository,
        )
    }
}
