/*
 * Coordinates change requests between the local source, the remote source and background work.
 * Saving writes locally and then queues sync. Reading returns the local flow while a launched
 * refresh writes server data into it. Sync sends each unsynced request and stores the copy the
 * server returns; the private mappers convert between entity and DTO.
 */
package org.valnoria.fir.datasource.repository.changerequest

import co.touchlab.kermit.Logger
import java.time.OffsetDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.valdaza.mobile.commons.network.ApiResponse
import org.valdaza.mobile.commons.network.message
import org.valnoria.fir.datasource.database.changerequest.ChangeRequestEntity
import org.valnoria.fir.datasource.database.changerequest.ChangeRequestSummary
import org.valnoria.fir.datasource.webservice.dto.DtoChangeRequest
import org.valnoria.fir.workers.WorkScheduler

/**
 * Change requests are saved locally first and sent by the change-request sync work; a request
 * without a createdTimestamp has not reached the server yet.
 */
class ChangeRequestRepository(
    private val coroutineScope: CoroutineScope,
    private val changeRequestLocalSource: ChangeRequestLocalSource,
    private val changeRequestRemoteSource: ChangeRequestRemoteSource,
    private val workScheduler: WorkScheduler,
) {
    /**
     * The row is saved before the sync is queued, so the queued work can find it.
     */
    suspend fun saveAndSyncChangeRequest(changeRequest: ChangeRequestEntity) {
        changeRequestLocalSource.saveChangeRequest(changeRequest)
        workScheduler.queueChangeRequestSync()
    }

    /** Emits the stored requests of the issue, and refreshes them from the server meanwhile. */
    fun getChangeRequestsFlow(issueId: Long): Flow<List<ChangeRequestEntity>> {
        // The refresh runs in the repository's scope and starts on every call, even if the
        // returned flow is never collected. A failed refresh is ignored, and the stored data
        // stays.
        coroutineScope.launch { refreshChangeRequests(issueId) }
        return changeRequestLocalSource.getChangeRequestsFlow(issueId)
    }

    fun getChangeRequestSummariesFlow(issueId: Long): Flow<List<ChangeRequestSummary>> =
        getChangeRequestsFlow(issueId).map { list -> list.map { ChangeRequestSummary(it) } }

    /** Sends every unsynced request; returns false when any of them could not be sent. */
    suspend fun syncChangeRequests(): Boolean {
        var allSent = true
        // A failure does not stop the loop. With three unsynced requests and the second failing,
        // the first and third are still saved from the server's reply, and the method returns
        // false.
        changeRequestLocalSource.getUnsyncedChangeRequests().forEach { changeRequest ->
            val response = changeRequestRemoteSource.submitChangeRequest(changeRequest.toDto()) as ApiResponse<DtoChangeRequest>
            when (response) {
                is ApiResponse.Success -> changeRequestLocalSource.saveChangeRequest(response.data.toEntity())
                is ApiResponse.Failure -> {
                    Logger.w { "Change request not sent: ${response.message()}" }
                    allSent = false
                }
            }
        }
        return allSent
    }

    private suspend fun refreshChangeRequests(issueId: Long) {
        val response = changeRequestRemoteSource.getChangeRequests(issueId) as ApiResponse<List<DtoChangeRequest>>
        if (response is ApiResponse.Success) {
            // Only a success writes anything. The saved entities carry the server's timestamps, so
            // they stop counting as pending.
            changeRequestLocalSource.saveChangeRequests(response.data.map { it.toEntity() })
        }
    }

    /**
     * Only the request fields are sent. The id and timestamp come back in the response and are
     * stored through toEntity.
     */
    private fun ChangeRequestEntity.toDto() = DtoChangeRequest(
        issueId = issueId,
        clientGeneratedUuid = clientGeneratedUuid,
        details = details,
        issueUpdateRequestCategoryId = issueUpdateRequestCategoryId,
    )

    /**
     * createdTimestamp text is parsed as an ISO offset date time, and a parse failure throws. A
     * null timestamp stays null, which leaves the request pending.
     */
    private fun DtoChangeRequest.toEntity() = ChangeRequestEntity(
        changeRequestId = issueUpdateRequestId,
        clientGeneratedUuid = clientGeneratedUuid,
        createdTimestamp = createdTimestamp?.let { OffsetDateTime.parse(it) },
        details = details,
        issueId = issueId,
        issueUpdateRequestCategoryId = issueUpdateRequestCategoryId,
    )
}
