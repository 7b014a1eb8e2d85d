/*
 * Creates a NotificationResolveWorker, resolving all six constructor arguments from the Koin scope
 * by each named parameter's type; the ParametersHolder is ignored, so per-call values never reach
 * the worker.
 */
package org.valnoria.fir.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.workers.NotificationResolveWorker

class NotificationResolveWorkerFactory : (Scope, ParametersHolder) -> NotificationResolveWorker {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        NotificationResolveWorker(
            appContext = scope.get(),
            workerParams = scope.get(),
            issueRepository = scope.get(),
            appPreferenceDataSource = scope.get(),
            accountManager = scope.get(),
            refreshRedirectHelper = scope.get(),
        )
}
