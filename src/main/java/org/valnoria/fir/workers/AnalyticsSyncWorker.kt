/*
 * Background worker that flushes queued analytics events right away through the analytics strategy
 * and always reports success.
 */
package org.valnoria.fir.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import org.valnoria.fir.analytics.Analytics

@HiltWorker
class AnalyticsSyncWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val analytics: Analytics,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // When adobeStrategy is null nothing is sent, yet the worker still returns success.
        analytics.adobeStrategy?.sendEventsNow()
        return Result.success()
    }

    companion object {
        const val UNIQUE_PERIODIC_WORK_NAME = "PeriodicAnalyticsSyncWorker"
    }
}
