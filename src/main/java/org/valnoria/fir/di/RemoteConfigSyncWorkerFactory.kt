/*
 * Creates a RemoteConfigSyncWorker from three Koin scope lookups; the factory holds no state, so
 * one instance can build any number of workers.
 */
package org.valnoria.fir.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.workers.RemoteConfigSyncWorker

class RemoteConfigSyncWorkerFactory : (Scope, ParametersHolder) -> RemoteConfigSyncWorker {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        RemoteConfigSyncWorker(
            appContext = scope.get(),
            workerParams = scope.get(),
            remoteConfig = scope.get(),
        )
}
