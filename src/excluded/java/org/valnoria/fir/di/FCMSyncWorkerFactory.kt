package org.valnoria.fir.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.workers.FCMSyncWorker

class FCMSyncWorkerFactory : (Scope, ParametersHolder) -> FCMSyncWorker {
    /**
     * Named arguments keep each scope.get() tied to its parameter, whose declared type picks the
     * binding.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        FCMSyncWorker(
            appContext = scope.get(),
            workerParams = scope.get(),
            userRepository = scope.get(),
            accountManager = scope.get(),
            refreshRedirectHelper = scope.get(),
        )
}
