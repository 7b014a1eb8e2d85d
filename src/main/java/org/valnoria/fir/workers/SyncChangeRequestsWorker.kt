package org.valnoria.fir.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import org.valnoria.fir.datasource.repository.changerequest.ChangeRequestRepository

/**
 * Sends the change requests not yet on the server; a request that could not be sent makes the
 * work retry.
 */
class SyncChangeRequestsWorker(
    context: Context,
    parameters: WorkerParameters,
    private val changeRequestRepository: ChangeRequestRepository,
) : CoroutineWorker(context, parameters) {

    override suspend fun doWork(): Result =
        if (changeRequestRepository.syncChangeRequests()) Result.success() else Result.retry()
}
