/*
 * Builds the change request sync worker with its context, worker parameters and the change request
 * repository, all resolved from the scope.
 */
package org.valnoria.fir.di

import android.content.Context
import androidx.work.WorkerParameters
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.datasource.repository.changerequest.ChangeRequestRepository
import org.valnoria.fir.workers.SyncChangeRequestsWorker

/**
 * Arguments follow the worker constructor's positional order.
 */
val SyncChangeRequestsWorkerFactory: Scope.(ParametersHolder) -> SyncChangeRequestsWorker = {
    SyncChangeRequestsWorker(
        get<Context>(),
        get<WorkerParameters>(),
        get<ChangeRequestRepository>()
    )
}
