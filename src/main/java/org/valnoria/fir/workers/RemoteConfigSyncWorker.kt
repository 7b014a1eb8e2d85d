/*
 * A plain CoroutineWorker with no OAuth wrapper. It awaits the Firebase task and turns any
 * exception into a logged retry.
 */
package org.valnoria.fir.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import co.touchlab.kermit.Logger
import kotlinx.coroutines.tasks.await
import org.valnoria.fir.model.config.RemoteConfig

/**
 * Fetches and activates the Firebase remote config values.
 */
class RemoteConfigSyncWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val remoteConfig: RemoteConfig,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result = try {
        remoteConfig.firebaseRemoteConfig.fetchAndActivate().await()
        Result.success()
    } catch (e: Exception) {
        Logger.e(e) { "RemoteConfigSyncWorker: fetch failed" }
        Result.retry()
    }

    companion object {
        /**
         * Name for enqueuing this as unique periodic work, so the schedule can be found or
         * replaced by that name.
         */
        const val UNIQUE_PERIODIC_WORK_NAME = "Periodic_RemoteConfigSyncWorker"
    }
}
