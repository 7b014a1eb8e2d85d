/*
 * Creates an FCMSyncWorker from five positional Koin scope lookups.
 */
package org.valnoria.fir.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.workers.FCMSyncWorker

class FCMSyncWorkerFactory : (Scope, ParametersHolder) -> FCMSyncWorker {
    /**
     * Each get() resolves the type of the constructor parameter in its position, so reordering
     * those parameters changes what is looked up.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        FCMSyncWorker(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
