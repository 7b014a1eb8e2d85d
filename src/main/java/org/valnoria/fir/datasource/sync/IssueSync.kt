/*
 * Pushes one locally changed issue to the server according to its upload action, then reloads it
 * from the server. syncIssue reads the stored entity and picks a step: a create or update sends
 * the issue by POST or PUT and then, if files are pending, goes on to the attachment upload, while
 * a pending attachment action goes straight to that upload. Each failed step goes through
 * issueFailed, which raises the stored try count, while a conflict reply is resolved from the
 * server's copy. All of syncIssue runs on Dispatchers.IO.
 */
package org.valnoria.fir.datasource.sync

import co.touchlab.kermit.Logger
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import org.valdaza.mobile.commons.network.ApiResponse
import org.valnoria.fir.datasource.database.converter.FIRDateTimeFormatter
import org.valnoria.fir.datasource.database.issue.IssueEntity
import org.valnoria.fir.datasource.database.pendingattachment.PendingAttachmentEntity
import org.valnoria.fir.datasource.repository.issue.IssueRepository
import org.valnoria.fir.datasource.upload.IssueUploadAction
import org.valnoria.fir.datasource.webservice.dto.DtoIssuePost
import org.valnoria.fir.datasource.webservice.dto.DtoIssueUpdate
import org.valnoria.fir.datasource.webservice.dto.DtoSyncConflict

class IssueSync(
    private val json: Json,
    private val issueRepository: IssueRepository,
) {
    suspend fun syncIssue(issueId: String?) = withContext(Dispatchers.IO) {
        // A null id ends the sync with no work and no try counted.
        if (issueId == null) return@withContext

        val issue = issueRepository.getLocalIssue(issueId) ?: return@withContext

        Logger.d { "issueId=$issueId, action=${issue.uploadAction}" }

        // A null action means nothing is waiting to be sent.
        if (issue.uploadAction == null) return@withContext

        // The flag is the step's result: true only when finalizeIssue or a conflict refresh
        // reported success, false for NO_ACTION or any failure, and then no refresh follows.
        val uploadNeeded = when (issue.uploadAction) {
            IssueUploadAction.CREATE, IssueUploadAction.UPDATE -> issue.updateAction()
            IssueUploadAction.UPDATE_ATTACHMENTS ->
                updateAttachments(issue, issueRepository.getPendingAttachments(issue.uuid))
            IssueUploadAction.NO_ACTION -> false
        }

        if (!uploadNeeded) {
            return@withContext
        }

        // The entity is read again because updateAction may have stored the server id after a
        // create, which the copy read above does not hold; with no server id the refresh is
        // skipped and false is logged.
        val issueRefreshed = issueRepository.getLocalIssue(issue.uuid)?.issueId
            ?.let { issueRepository.refreshIssueFromSyncConflict(issue.uuid, it) } ?: false

        Logger.d { "refresh after sync, issueId=$issueId, success=$issueRefreshed" }
    }

    /**
     * Sends a new issue, or the change of one the server already has. A conflict reply names the
     * issue the server already holds, and that issue replaces the local copy.
     */
    private suspend fun IssueEntity.updateAction(): Boolean {
        val serverId = issueId
        // No server id means the server has never accepted this issue, so the whole issue is
        // posted; otherwise the PUT carries only the completion-date message flag.
        val response = if (serverId == null) {
            issueRepository.postUnsyncedIssue(toDtoIssuePost())
        } else {
            issueRepository.putUnsyncedIssue(serverId, DtoIssueUpdate(serverId, showExpectedCompletionDateChangeMessage))
        }
        return when (response) {
            is ApiResponse.Success -> {
                // A reply without an id keeps the id already known, so an update never clears it.
                val sent = copy(issueId = response.data.issueId ?: serverId)
                val pendingAttachments = issueRepository.getPendingAttachments(uuid)
                if (pendingAttachments.isEmpty()) {
                    issueRepository.finalizeIssue(sent)
                } else {
                    // The attachments go next, with a fresh try count; sending them finalizes the issue.
                    val sending = sent.copy(uploadAction = IssueUploadAction.UPDATE_ATTACHMENTS, syncTries = 0)
                    issueRepository.updateIssue(sending)
                    updateAttachments(sending, pendingAttachments)
                }
            }
            is ApiResponse.Failure -> {
                // Only a client error whose details hold an HttpResponse is checked; every other
                // failure casts to null and falls to issueFailed.
                val reply = (response as? ApiResponse.Failure.Error.Client)?.details as? HttpResponse
                // A conflict does not count a try; the result is whether the refresh from the
                // server's copy succeeded.
                if (reply?.status == HttpStatusCode.Conflict) {
                    resolveSyncConflict(uuid, reply.bodyAsText())
                } else {
                    issueFailed(this)
                    false
                }
            }
        }
    }

    /**
     * The observed time is sent as an offset string, and the attachment count is the size of
     * attachmentIds.
     */
    private fun IssueEntity.toDtoIssuePost() = DtoIssuePost(
        uuid = uuid,
        reportedByName = reportedByName,
        reportedByPhone = reportedByPhone,
        reportedByEmail = reportedByEmail,
        structureNumber = structureNumber,
        title = title,
        description = description,
        location = location,
        notifyEmails = notifyEmails,
        observed = FIRDateTimeFormatter.toOffsetString(observed),
        typeId = typeId,
        statusId = statusId,
        expectedCompletionDate = expectedCompletionDate,
        requestedCompletionDate = requestedCompletionDate,
        requestedCompletionDateExplanation = requestedCompletionDateExplanation,
        numberOfAttachments = attachmentIds.size,
        facilityId = facilityId,
    )

    private suspend fun updateAttachments(
        issue: IssueEntity,
        pendingAttachments: List<PendingAttachmentEntity>
    ): Boolean {
        // updateAction sets this action before calling, so a mismatch counts as a failed try.
        if (issue.uploadAction != IssueUploadAction.UPDATE_ATTACHMENTS) {
            Logger.e { "IssueSyncWorker updateAttachments called with invalid uploadAction" }
            issueFailed(issue)
            return false
        }
        // An attachment action with nothing pending also counts as a failed try.
        if (pendingAttachments.isEmpty()) {
            Logger.e { "IssueSyncWorker updateAttachments called with no attachments" }
            issueFailed(issue)
            return false
        }

        val issueId = issue.issueId
        if (issueId == null) {
            issueFailed(issue)
            return false
        }
        // Delete requests must be sent before any row here is handled; if that fails, no row is
        // touched.
        if (!issueRepository.updateDeleteRequests(issueId)) {
            issueFailed(issue)
            return false
        }
        // Rows handled before a failure stay removed, so a later sync resumes with the rows still
        // left.
        for (pendingAttachment in pendingAttachments) {
            if (pendingAttachment.delete) {
                // A delete row is dropped only after the server removed that attachment.
                if (issueRepository.removeAttachment(issueId, pendingAttachment.attachmentId)) {
                    issueRepository.deletePendingAttachment(pendingAttachment.id)
                } else {
                    issueFailed(issue)
                    return false
                }
            } else {
                try {
                    val file = File(pendingAttachment.attachment)
                    if (file.exists()) {
                        val response = issueRepository.postIssueAttachment(issueId, file)
                        // Only a failure counts a sync try; it stops the loop, and the
                        // pending row stays for a later sync. Any other response leaves the row
                        // and the try count unchanged.
                        when (response) {
                            is ApiResponse.Success -> {
                                issueRepository.deletePendingAttachment(pendingAttachment.id)
                                file.delete()
                            }
                            is ApiResponse.Failure -> {
                                issueFailed(issue)
                                return false
                            }
                            else -> {
                                // Do nothing
                            }
                        }
                    } else {
                        // A file that no longer exists is dropped without upload and without
                        // counting a try.
                        issueRepository.deletePendingAttachment(pendingAttachment.id)
                    }
                } catch (e: Exception) {
                    Logger.e(e) { "" }
                    issueFailed(issue)
                    return false
                }
            }
        }

        // Reached only after every row was handled; the issue passed in still carries the try
        // count it had before this pass.
        return issueRepository.finalizeIssue(issue)
    }

    suspend fun issueFailed(issue: IssueEntity) {
        // For example, 9 stored tries become 10 and the status is replaced, while 8 become 9 and
        // keep the status.
        val syncTries = issue.syncTries + 1
        // After 10 failed tries the issue is given the failed status (-2)
        val statusId = when (syncTries >= 10) {
            true -> -2L
            false -> issue.statusId
        }
        // Only the stored copy changes; the entity the caller holds keeps its old count.
        issueRepository.updateIssue(
            issue.copy(
                statusId = statusId,
                syncTries = syncTries
            )
        )
    }

    /**
     * issueKey is the local uuid; the result is false when the body names no issue id or fails to
     * decode.
     */
    private suspend fun resolveSyncConflict(issueKey: String, syncConflict: String) =
        try {
            json.decodeFromString<DtoSyncConflict>(syncConflict).let {
                it.issueId?.let { issueId ->
                    issueRepository.refreshIssueFromSyncConflict(issueKey, issueId)
                }
            } ?: false
        } catch (e: Exception) {
            Logger.e(e) { "Failed to resolve sync conflict." }
            false
        }
}
