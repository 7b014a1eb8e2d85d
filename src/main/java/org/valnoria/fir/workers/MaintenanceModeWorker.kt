/*
 * Refreshes maintenance-mode state from a plain CoroutineWorker, with no OAuth wrapper and no
 * connectivity check.
 */
package org.valnoria.fir.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import co.touchlab.kermit.Logger
import org.valnoria.fir.datasource.repository.maintenance.MaintenanceModeRepository

class MaintenanceModeWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val maintenanceModeRepository: MaintenanceModeRepository,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        Logger.i { "MaintenanceModeWorker: checking for upcoming maintenance" }

        maintenanceModeRepository.refreshMaintenanceMode()

        // The refresh result is never inspected, so a run that returns normally always reports
        // Success and WorkManager does not retry it.
        return Result.Success()
    }

    companion object {
        const val UNIQUE_PERIODIC_WORK_NAME = "Periodic_MaintenanceModeWorker"
    }

}
