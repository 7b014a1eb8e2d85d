/*
 * Creates a MaintenanceModeWorker from three Koin scope lookups; being a function type, an
 * instance can serve directly as a Koin definition lambda.
 */
package org.valnoria.fir.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.workers.MaintenanceModeWorker

class MaintenanceModeWorkerFactory : (Scope, ParametersHolder) -> MaintenanceModeWorker {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        MaintenanceModeWorker(
            appContext = scope.get(),
            workerParams = scope.get(),
            maintenanceModeRepository = scope.get(),
        )
}
