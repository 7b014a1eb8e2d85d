/*
 * Creates an EnumSyncWorker, resolving all five constructor arguments from the Koin scope; each
 * get() takes its type from the named parameter it fills.
 */
package org.valnoria.fir.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.workers.EnumSyncWorker

class EnumSyncWorkerFactory : (Scope, ParametersHolder) -> EnumSyncWorker {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        EnumSyncWorker(
            appContext = scope.get(),
            workerParams = scope.get(),
            enumRepository = scope.get(),
            accountManager = scope.get(),
            refreshRedirectHelper = scope.get(),
        )
}
