/*
 * Creates a CleanupWorker whose four constructor arguments are each resolved from the Koin scope
 * by type; the ParametersHolder argument is never read.
 */
package org.valnoria.fir.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.workers.CleanupWorker

class CleanupWorkerFactory : (Scope, ParametersHolder) -> CleanupWorker {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        CleanupWorker(
            appContext = scope.get(),
            workerParams = scope.get(),
            facilityRepository = scope.get(),
            appPreferenceDataSource = scope.get(),
        )
}
