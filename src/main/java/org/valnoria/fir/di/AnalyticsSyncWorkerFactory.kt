/*
 * Builds the analytics sync worker from the Koin scope, passing it the context, worker parameters
 * and analytics.
 */
package org.valnoria.fir.di

import android.content.Context
import androidx.work.WorkerParameters
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.analytics.Analytics
import org.valnoria.fir.workers.AnalyticsSyncWorker

/**
 * The arguments are positional, so they must follow the worker constructor's order.
 */
val AnalyticsSyncWorkerFactory: Scope.(ParametersHolder) -> AnalyticsSyncWorker = {
    AnalyticsSyncWorker(
        get<Context>(),
        get<WorkerParameters>(),
        get<Analytics>()
    )
}
