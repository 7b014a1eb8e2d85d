/*
 * Creates IssueLocalSource for Koin from the scope's MainDatabase and WorkScheduler.
 */
package org.valnoria.fir.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.datasource.database.MainDatabase
import org.valnoria.fir.datasource.repository.issue.IssueLocalSource
import org.valnoria.fir.workers.WorkScheduler

class IssueLocalSourceFactory : Function2<Scope, ParametersHolder, IssueLocalSource> {
    /**
     * A WorkScheduler produced by WorkSchedulerFactory also requires Application and
     * AppPreferenceDataSource definitions in the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): IssueLocalSource = IssueLocalSource(
        mainDatabase = scope.get<MainDatabase>(),
        workScheduler = scope.get<WorkScheduler>()
    )
}
