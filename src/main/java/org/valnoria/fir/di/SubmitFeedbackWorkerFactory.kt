/*
 * Creates a SubmitFeedbackWorker by resolving six constructor arguments from the Koin scope.
 */
package org.valnoria.fir.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.workers.SubmitFeedbackWorker

class SubmitFeedbackWorkerFactory : (Scope, ParametersHolder) -> SubmitFeedbackWorker {
    /**
     * Named arguments tie each get() to its parameter's type, so the constructor's parameter order
     * doesn't matter here.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        SubmitFeedbackWorker(
            appContext = scope.get(),
            workerParams = scope.get(),
            issueRepository = scope.get(),
            networkUtil = scope.get(),
            accountManager = scope.get(),
            refreshRedirectHelper = scope.get(),
        )
}
