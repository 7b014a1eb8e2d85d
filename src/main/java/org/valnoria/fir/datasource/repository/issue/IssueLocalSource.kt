/*
 * Keeps the local database copy of issues, their queued image attachment changes and feedback
 * waiting to be submitted. Locally created or edited issues are stored with needsSync and an
 * uploadAction so a later sync can upload them, and createIssue asks the work scheduler to start
 * that sync. Issues from the server arrive as DtoIssue and are converted with toIssue before
 * insertion; DTOs that fail to convert are skipped. Writes that must land together run inside
 * mainDatabase.runInTransaction, with runBlocking bridging the suspend DAO calls. Reads are
 * offered as Flows, and the one-shot variants take the first emission of those flows.
 */
package org.valnoria.fir.datasource.repository.issue

import androidx.core.net.toFile
import co.touchlab.kermit.Logger
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.valnoria.fir.datasource.database.MainDatabase
import org.valnoria.fir.datasource.database.feedback.PendingSubmitFeedbackEntity
import org.valnoria.fir.datasource.database.issue.IssueEntity
import org.valnoria.fir.datasource.database.pendingattachment.PendingAttachmentEntity
import org.valnoria.fir.datasource.database.utils.isCacheStale
import org.valnoria.fir.datasource.upload.IssueUploadAction
import org.valnoria.fir.datasource.webservice.dto.DtoIssue
import org.valnoria.fir.model.image.ImageAttachment
import org.valnoria.fir.workers.WorkScheduler

class IssueLocalSource(
    private val mainDatabase: MainDatabase,
    private val workScheduler: WorkScheduler,
) {
    /**
     * The DAOs are fetched once when the class is built and shared by every method below.
     */
    private val issueDao = mainDatabase.issueDao()
    private val pendingSubmitFeedbackDao = mainDatabase.pendingSubmitFeedbackDao()
    private val pendingAttachmentDao = mainDatabase.pendingAttachmentDao()

    /**
     * Reads the stored row and inserts a copy with the message flag cleared, marked for an UPDATE
     * upload. If no row has this issueId, nothing is written.
     */
    suspend fun updateIssueClearShowExpectedCompletionDateChangeMessage(issueId: Long) {
        val existingIssue = issueDao.findIssueByIssueId(issueId)
        if (existingIssue != null) {
            val issue = existingIssue.copy(
                needsSync = true,
                uploadAction = IssueUploadAction.UPDATE,
                showExpectedCompletionDateChangeMessage = false,
            )
            issueDao.insert(issue)
        }
    }

    fun createIssue(
        issue: UnsyncedIssue,
        attachments: List<ImageAttachment>,
    ) {
        // The transaction block is not a suspend lambda, so runBlocking runs the suspend DAO calls
        // on the calling thread. The issue row and its attachment rows therefore commit or fail
        // together, and the caller is blocked until they finish.
        mainDatabase.runInTransaction {
            runBlocking {
                // The new row has no server issueId, a version of 0 and a statusId of -1. It is
                // flagged needsSync with a CREATE action so it counts as unsynced until uploaded.
                // A null structureNumber is stored as an empty string.
                issueDao.insert(
                    IssueEntity(
                        uuid = issue.uuid,
                        issueId = null,
                        version = 0L,
                        facilityId = issue.facilityId,
                        reportedByName = issue.reportedByName,
                        reportedByPhone = issue.reportedByPhone,
                        reportedByEmail = issue.reportedByEmail,
                        title = issue.title,
                        description = issue.description,
                        location = issue.location,
                        structureNumber = issue.structureNumber ?: "",
                        attachmentIds = emptyList(),
                        notifyEmails = issue.notifyEmails,
                        typeId = issue.typeId,
                        statusId = -1L,
                        observed = issue.observedDateTime,
                        created = issue.createdDateTime,
                        modifiedDate = issue.modified,
                        actualResolution = null,
                        createdByCurrentUser = true,
                        resolution = null,
                        expectedCompletionDate = issue.expectedCompletionDate,
                        userRequestedADateChange = false,
                        requestedCompletionDate = issue.requestedCompletionDate,
                        requestedCompletionDateExplanation = issue.requestedCompletionDateExplanation,
                        cached = LocalDateTime.now(),
                        needsSync = true,
                        syncTries = 0,
                        uploadAction = IssueUploadAction.CREATE,
                        showExpectedCompletionDateChangeMessage = false,
                        feedbackSubmitted = false,
                    )
                )

                // Only attachments whose uri points to an existing file are queued for upload
                val fileNames = attachments.mapNotNull {
                    val uri = it.imageUri
                    // toFile throws for a uri whose scheme is not file. The catch logs the error
                    // and drops that attachment, so a content uri is skipped instead of aborting
                    // the transaction. Only uri.path is stored, not the full uri.
                    try {
                        val file = uri.toFile()
                        if (file.exists()) {
                            uri.path
                        } else {
                            null
                        }
                    } catch (e: Exception) {
                        Logger.e("Attempt to get file path for a uri that's not a file", e)
                        null
                    }
                }

                pendingAttachmentDao.insertAll(
                    ArrayList(fileNames.map {
                        // Add rows leave attachmentId at 0 and are identified by file name;
                        // delete rows set the id and no file name.
                        PendingAttachmentEntity(
                            delete = false,
                            attachmentId = 0L,
                            issueUUID = issue.uuid,
                            attachment = it,
                        )
                    })
                )

                // This is called inside the transaction block, after both inserts have been
                // issued.
                workScheduler.syncIssues()
            }
        }
    }

    /**
     * A null issueUUID is passed through to the DAO unchanged.
     */
    suspend fun getPendingAttachments(issueUUID: String?): List<PendingAttachmentEntity> {
        @Suppress("UNCHECKED_CAST")
        return pendingAttachmentDao.getPendingAttachments(issueUUID) as List<PendingAttachmentEntity>
    }

    fun findIssueByIssueIdFlow(issueId: Long) = issueDao.findIssueDetailsByIssueIdFlow(issueId)

    fun findIssueByUuidFlow(issueUuid: String) = issueDao.findIssueDetailsByUuidFlow(issueUuid)

    /**
     * first() suspends until the flow emits and returns only that value, so later changes to the
     * row are not seen.
     */
    suspend fun findIssueByIssueId(issueId: Long) = findIssueByIssueIdFlow(issueId).first()

    suspend fun findIssueByUuid(issueUuid: String) = findIssueByUuidFlow(issueUuid).first()

    suspend fun findUnsyncedIssueIds() = issueDao.getUnsyncedIssueUUIDs()

    /**
     * Staleness is decided entirely by isCacheStale on the cached timestamp stored for this
     * issueId.
     */
    suspend fun isIssueStale(issueId: Long): Boolean {
        val cacheDate = issueDao.findIssueCacheDate(issueId)
        return isCacheStale(cacheDate)
    }

    suspend fun getIssue(uuid: String): IssueEntity? {
        return issueDao.findIssueById(uuid)
    }

    suspend fun findAllIssueStructures() = issueDao.findAllIssueStructures()

    suspend fun getIssueUUIDByIssueId(issueId: Long): String? {
        return issueDao.findUUIDForIssueId(issueId)
    }

    suspend fun getIssueByIssueId(issueId: Long): IssueEntity? {
        return issueDao.findIssueByIssueId(issueId)
    }

    /**
     * If toIssue returns null, nothing is saved and no error is raised.
     */
    suspend fun saveIssue(issue: DtoIssue) {
        issue.toIssue()?.also { issueDao.insert(it) }
    }

    suspend fun getNumberUnsyncedIssues(): Long =
        issueDao.getUnsyncedIssuesCount().toLong()

    /**
     * The delete by uuid and the re-insert share one transaction, so the issue is never absent
     * between the two steps. The entity is stored exactly as given, sync flags included.
     */
    fun updateUnsyncedIssue(entity: IssueEntity) {
        mainDatabase.runInTransaction {
            runBlocking {
                issueDao.deleteIssueByUUID(entity.uuid)
                issueDao.insert(entity)
            }
        }
    }

    suspend fun deletePendingAttachment(
        id: Long,
    ) {
        pendingAttachmentDao.deletePendingAttachment(id)
    }

    /**
     * The delete request is written as its own row, with delete set to true and the server
     * attachment id, in a single-insert transaction.
     */
    fun createDeleteImageRequest(
        imageId: Long,
        issueUUID: String,
    ) {
        mainDatabase.runInTransaction {
            runBlocking {
                pendingAttachmentDao.insert(
                    PendingAttachmentEntity(
                        delete = true,
                        attachmentId = imageId,
                        issueUUID = issueUUID,
                    )
                )
            }
        }
    }

    suspend fun findAllIssueAttachments(): List<PendingAttachmentEntity> {
        @Suppress("UNCHECKED_CAST")
        return pendingAttachmentDao.getAllPendingAttachments() as List<PendingAttachmentEntity>
    }

    /**
     * The DTO is converted before anything is deleted, so a DTO that fails toIssue leaves the
     * existing row untouched. Otherwise the row stored under the local uuid is replaced by the
     * converted server issue.
     */
    fun refreshDuplicateIssue(uuid: String, dtoIssue: DtoIssue) {
        mainDatabase.runInTransaction {
            val issue = dtoIssue.toIssue() ?: return@runInTransaction

            runBlocking {
                issueDao.deleteIssueByUUID(uuid)
                issueDao.insert(issue)
            }
        }
    }

    /**
     * When isFullSync is true, deleteIssues runs before the insert so the list replaces what was
     * stored. Each conversion reads LocalDateTime.now() separately as its cache time. These steps
     * do not run inside a transaction.
     */
    suspend fun saveIssues(issues: List<DtoIssue>, isFullSync: Boolean) {
        issueDao.apply {
            if (isFullSync) {
                deleteIssues()
            }

            insertAll(ArrayList(issues.mapNotNull { it.toIssue(LocalDateTime.now()) }))
        }
    }

    /**
     * combine emits only after both flows have produced a value, then again on each later change.
     * Example: pending feedback true and issue allowed true gives false; pending false and allowed
     * true gives true.
     */
    fun canSubmitFeedbackFlow(issueUUID: String): Flow<Boolean> {
        val hasPendingFeedbackFlow = pendingSubmitFeedbackDao.hasPendingFeedbackFlow(issueUUID)
        val canSubmitFeedbackFlow = issueDao.canSubmitFeedbackFlow(issueUUID)
        return hasPendingFeedbackFlow.combine(canSubmitFeedbackFlow) { hasPendingFeedback, onStateEarned ->
            !hasPendingFeedback && onStateEarned
        }
    }

    suspend fun saveFeedback(it: PendingSubmitFeedbackEntity) {
        pendingSubmitFeedbackDao.insert(it)
    }

    suspend fun getPendingFeedbacksForSubmit(): List<PendingSubmitFeedbackEntity> {
        @Suppress("UNCHECKED_CAST")
        return pendingSubmitFeedbackDao.getAllPendingFeedback() as List<PendingSubmitFeedbackEntity>
    }

    /**
     * The result is always true once the delete returns; any exception from the DAO propagates to
     * the caller instead.
     */
    suspend fun clearPendingFeedback(): Boolean {
        pendingSubmitFeedbackDao.deleteAllPendingFeedbacks()
        return true
    }

    /**
     * Sets the feedback flag for the issue by uuid through a single DAO call.
     */
    suspend fun updateIssueFeedback(issueUUID: String, value: Boolean) {
        issueDao.updateIssueFeedback(issueUUID, value)
    }
}
