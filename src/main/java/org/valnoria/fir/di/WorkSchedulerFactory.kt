/*
 * Creates WorkScheduler for Koin from the scope's Application and AppPreferenceDataSource.
 */
package org.valnoria.fir.di

import android.app.Application
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.model.datastore.AppPreferenceDataSource
import org.valnoria.fir.workers.WorkScheduler

class WorkSchedulerFactory : Function2<Scope, ParametersHolder, WorkScheduler> {
    /**
     * Application is resolved first, so its absence throws before the preferences are looked up.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): WorkScheduler = WorkScheduler(
        application = scope.get<Application>(),
        prefs = scope.get<AppPreferenceDataSource>()
    )
}
