package org.valnoria.fir.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.datasource.database.MainDatabase
import org.valnoria.fir.datasource.repository.issue.IssueLocalSource
import org.valnoria.fir.workers.WorkScheduler

/**
 * Resolving IssueLocalSource pulls in WorkScheduler, which in turn needs Application and
 * AppPreferenceDataSource.
 */
class IssueLocalSourceFactory : Function2<Scope, ParametersHolder, IssueLocalSource> {
    override fun invoke(p1: Scope, p2: ParametersHolder): IssueLocalSource = IssueLocalSource(
        mainDatabase = p1.get<MainDatabase>(),
        workScheduler = p1.get<WorkScheduler>()
    )
}
