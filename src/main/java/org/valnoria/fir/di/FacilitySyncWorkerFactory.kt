/*
 * Creates a FacilitySyncWorker, resolving its context, worker parameters, repository, account
 * manager and redirect helper from the Koin scope; resolution fails if any of those types has no
 * definition there.
 */
package org.valnoria.fir.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.workers.FacilitySyncWorker

class FacilitySyncWorkerFactory : (Scope, ParametersHolder) -> FacilitySyncWorker {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        FacilitySyncWorker(
            appContext = scope.get(),
            workerParams = scope.get(),
            facilityRepository = scope.get(),
            accountManager = scope.get(),
            refreshRedirectHelper = scope.get(),
        )
}
