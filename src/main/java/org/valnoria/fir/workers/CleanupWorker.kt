/*
 * Worker that clears the facility cache at most once every 24 hours, using a last-cleanup
 * timestamp kept in app preferences. It is a plain Worker with a non-suspending doWork, so it
 * blocks on the suspending preference reads and writes.
 */
package org.valnoria.fir.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.valnoria.fir.datasource.repository.facility.FacilityRepository
import org.valnoria.fir.model.datastore.AppPreferenceDataSource

@HiltWorker
class CleanupWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val facilityRepository: FacilityRepository,
    private val appPreferenceDataSource: AppPreferenceDataSource,
) : Worker(appContext, workerParams) {

    override fun doWork(): Result {
        val lastCleanup = runBlocking { appPreferenceDataSource.lastCleanupFlow.first() }

        // clean up at most once a day
        if (System.currentTimeMillis() - lastCleanup >= 86_400_000L) {
            facilityRepository.cleanupFacilityCache()
            // The timestamp is written only after the cache cleanup returns. If
            // cleanupFacilityCache throws, the old time stays and a later run tries the cleanup
            // again.
            runBlocking { appPreferenceDataSource.setLastCleanup(System.currentTimeMillis()) }
        }

        return Result.success()
    }

    companion object {
        const val UNIQUE_WORK_NAME = "CleanupWorker"
    }
}
