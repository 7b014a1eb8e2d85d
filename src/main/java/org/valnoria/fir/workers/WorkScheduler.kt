/*
 * Schedules the app's background work through WorkManager. It queues one-off sync requests on
 * demand, can run the recurring sync and cleanup jobs once right away, and registers a set of
 * named periodic jobs. Every request except the cleanup ones waits for a connected network.
 * Periodic jobs are registered under unique names with KEEP, so repeat calls leave existing
 * schedules alone. The only step here that clears old work is the stored scheduler version check,
 * which runs before the jobs are registered.
 */
package org.valnoria.fir.workers

import android.annotation.SuppressLint
import android.app.Application
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkRequest
import androidx.work.impl.WorkManagerImpl
import androidx.work.workDataOf
import co.touchlab.kermit.Logger
import kotlinx.coroutines.flow.first
import org.valnoria.fir.model.datastore.AppPreferenceDataSource
import java.util.concurrent.TimeUnit

class WorkScheduler(
    private val application: Application,
    private val prefs: AppPreferenceDataSource,
) {
    companion object {
        private const val ISSUE_SYNC_INITIAL_DELAY_SECONDS = 10L

        /**
         * schedulePeriodicWork compares this with the value stored in preferences. On a mismatch
         * it cancels all work, so the KEEP registrations below are rebuilt with their current
         * settings.
         */
        const val WORK_SCHEDULER_VERSION = 1
        const val KEY_PERIODIC_CHECK = "KEY_PERIODIC_CHECK"
    }

    /**
     * Being lazy, the WorkManager instance is first fetched when a scheduling method runs, not
     * when this class is constructed.
     */
    val workManager: WorkManagerImpl by lazy { WorkManagerImpl.getInstance(application) }

    /**
     * WorkManager holds any request carrying this constraint until the device has a connected
     * network.
     */
    private val networkRequiredConstraint = Constraints(
        requiredNetworkType = NetworkType.CONNECTED,
    )

    fun queueChangeRequestSync() {
        val syncChangeRequests = OneTimeWorkRequestBuilder<SyncChangeRequestsWorker>()
            .setConstraints(networkRequiredConstraint)
            .build()
        // This is a plain enqueue with no unique name, so each call adds another run. Calls made
        // while offline pile up and all run once the network returns.
        workManager.enqueue(syncChangeRequests)
    }

    fun resolvePendingNotification(issueId: Long, title: String, content: String, className: String) {
        // The worker receives these four values under the ID, TITLE, CONTENT and TYPE keys.
        // className travels as a string under TYPE_EXTRA.
        val workRequest = OneTimeWorkRequestBuilder<NotificationResolveWorker>()
            .setInputData(
                workDataOf(
                    NotificationResolveWorker.ID_EXTRA to issueId,
                    NotificationResolveWorker.TITLE_EXTRA to title,
                    NotificationResolveWorker.CONTENT_EXTRA to content,
                    NotificationResolveWorker.TYPE_EXTRA to className
                )
            )
            .setConstraints(networkRequiredConstraint)
            .build()
        workManager.enqueue(workRequest)
    }

    /**
     * Runs the periodic sync and cleanup work once, right away
     */
    fun runPeriodicWorkNow() {
        // Use OneTime work requests to sync now

        val enumSyncRequest = OneTimeWorkRequestBuilder<EnumSyncWorker>()
            .setConstraints(networkRequiredConstraint)
            .build()
        // Each call queues a fresh one-time copy beside the periodic schedules, which stay as they
        // are.
        workManager.enqueue(enumSyncRequest)

        val fcmSyncRequest = OneTimeWorkRequestBuilder<FCMSyncWorker>()
            .setConstraints(networkRequiredConstraint)
            .build()
        workManager.enqueue(fcmSyncRequest)

        val facilitySyncRequest = OneTimeWorkRequestBuilder<FacilitySyncWorker>()
            .setConstraints(networkRequiredConstraint)
            .build()
        workManager.enqueue(facilitySyncRequest)

        // Cleanup has no network constraint, so it can run while offline.
        val cleanupWorkerRequest = OneTimeWorkRequestBuilder<CleanupWorker>().build()
        workManager.enqueue(cleanupWorkerRequest)
    }

    @SuppressLint("EnqueueWork")
    suspend fun schedulePeriodicWork() {
        val start = System.currentTimeMillis()

        val storedWorkSchedulerVersion = prefs.workSchedulerVersionFlow.first()
        if (storedWorkSchedulerVersion != WORK_SCHEDULER_VERSION) {
            // This cancels every request this WorkManager holds, one-time ones included, not only
            // the periodic jobs registered below.
            workManager.cancelAllWork()
            // The version is saved only after cancelling. On later calls the versions match, so
            // existing schedules are kept.
            prefs.setWorkSchedulerVersion(WORK_SCHEDULER_VERSION)
        }

        val enumSynRequest = PeriodicWorkRequestBuilder<EnumSyncWorker>(repeatInterval = 12, repeatIntervalTimeUnit = TimeUnit.HOURS)
            .setConstraints(networkRequiredConstraint)
            .build()

        val fcmSynRequest = PeriodicWorkRequestBuilder<FCMSyncWorker>(repeatInterval = 12, repeatIntervalTimeUnit = TimeUnit.HOURS)
            .setConstraints(networkRequiredConstraint)
            .build()

        val facilitySynRequest = PeriodicWorkRequestBuilder<FacilitySyncWorker>(repeatInterval = 12, repeatIntervalTimeUnit = TimeUnit.HOURS)
            .setConstraints(networkRequiredConstraint)
            .build()

        val remoteConfigSyncRequest = PeriodicWorkRequestBuilder<RemoteConfigSyncWorker>(repeatInterval = 8, repeatIntervalTimeUnit = TimeUnit.DAYS)
            .setConstraints(networkRequiredConstraint)
            .build()

        val maintenanceModeRequest = PeriodicWorkRequestBuilder<MaintenanceModeWorker>(repeatInterval = 1, repeatIntervalTimeUnit = TimeUnit.DAYS)
            .setConstraints(networkRequiredConstraint)
            .build()

        val cleanupRequest = PeriodicWorkRequestBuilder<CleanupWorker>(repeatInterval = 24, repeatIntervalTimeUnit = TimeUnit.HOURS)
            .build()

        // KEEP drops the new request when a job with this name already exists. A changed interval
        // here therefore applies only after a WORK_SCHEDULER_VERSION change clears the old work.
        workManager.enqueueUniquePeriodicWork(EnumSyncWorker.UNIQUE_WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, enumSynRequest)
        workManager.enqueueUniquePeriodicWork(FCMSyncWorker.UNIQUE_WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, fcmSynRequest)
        workManager.enqueueUniquePeriodicWork(FacilitySyncWorker.UNIQUE_WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, facilitySynRequest)
        workManager.enqueueUniquePeriodicWork(CleanupWorker.UNIQUE_WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, cleanupRequest)
        workManager.enqueueUniquePeriodicWork(RemoteConfigSyncWorker.UNIQUE_PERIODIC_WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, remoteConfigSyncRequest)
        workManager.enqueueUniquePeriodicWork(MaintenanceModeWorker.UNIQUE_PERIODIC_WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, maintenanceModeRequest)

        // Runs once a day, within a 3 hour flex window at the end of each period
        val analyticsRequest: PeriodicWorkRequest = PeriodicWorkRequestBuilder<AnalyticsSyncWorker>(
            repeatInterval = 24,
            repeatIntervalTimeUnit = TimeUnit.HOURS,
            flexTimeInterval = 3,
            flexTimeIntervalUnit = TimeUnit.HOURS,
        )
            .setInputData(workDataOf(KEY_PERIODIC_CHECK to true))
            .setConstraints(networkRequiredConstraint)
            .build()

        // Unlike the other jobs, this one is registered under a literal name. The worker receives
        // KEY_PERIODIC_CHECK set to true in its input data.
        workManager.enqueueUniquePeriodicWork("PeriodicAnalyticsSyncWorker", ExistingPeriodicWorkPolicy.KEEP, analyticsRequest)

        // This measures only the preference read and the enqueue calls, which hand the work off to
        // WorkManager. It does not include any worker's own run time.
        val elapsed = System.currentTimeMillis() - start
        Logger.i { "schedulePeriodicWork() completed in $elapsed ms" }
    }

    fun syncFeedback() {
        val request = OneTimeWorkRequestBuilder<SubmitFeedbackWorker>()
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, WorkRequest.DEFAULT_BACKOFF_DELAY_MILLIS, TimeUnit.MILLISECONDS)
            .setConstraints(networkRequiredConstraint)
            .build()
        // REPLACE cancels any feedback submission still pending or running under this name, then
        // queues this one. On failure, retries wait longer each time, starting from the default
        // backoff delay.
        workManager.beginUniqueWork(
            SubmitFeedbackWorker.UNIQUE_WORK_NAME,
            ExistingWorkPolicy.REPLACE,
            listOf(request),
        ).enqueue()
    }

    fun syncIssues() {
        val start = System.currentTimeMillis()

        val request = OneTimeWorkRequestBuilder<SyncIssuesWorker>()
            .setInitialDelay(ISSUE_SYNC_INITIAL_DELAY_SECONDS, TimeUnit.SECONDS)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, WorkRequest.DEFAULT_BACKOFF_DELAY_MILLIS, TimeUnit.MILLISECONDS)
            .setConstraints(networkRequiredConstraint)
            .build()
        // REPLACE combined with the 10-second initial delay merges bursts of calls. Calls at 0 s,
        // 4 s and 7 s leave a single run starting near 17 s, because each call cancels the waiting
        // request and restarts the delay.
        workManager.beginUniqueWork(
            "IssueSyncWorker",
            ExistingWorkPolicy.REPLACE,
            listOf(request),
        ).enqueue()

        // Like the timing above, this covers only building and enqueueing the request, not the
        // sync itself.
        val elapsed = System.currentTimeMillis() - start
        Logger.i { "syncIssues() completed in $elapsed ms" }
    }
}
