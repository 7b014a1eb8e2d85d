/*
 * Sends one locally saved issue to the server in the background. It picks the server call from the
 * issue's uploadAction, then uploads or removes the issue's pending attachments. workBlock reads
 * the local row id from input data built by createInputData and loads the issue and its pending
 * attachments once. The nested updateAttachments shares those loaded values. Every failure goes
 * through issueFailed, which counts the try and asks for a retry.
 */
package org.valnoria.fir.workers

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import java.io.File
import javax.inject.Inject
import org.valnoria.fir.datasource.upload.IssueUploadAction
import org.valnoria.fir.datasource.webservice.dto.DtoIssuePost
import org.valnoria.fir.datasource.webservice.dto.DtoIssueUpdate
import org.valnoria.fir.datasource.database.issue.Issue
import org.valnoria.fir.datasource.repository.issue.IssueRepository
import org.valnoria.fir.inject.Injector
import org.valnoria.mobile.coroutine.CoroutineContextProvider
import org.valnoria.mobile.network.ApiResponse
import timber.log.Timber

class IssueSyncWorker(context: Context, workerParameters: WorkerParameters) : BaseUserWorker(context, workerParameters) {

    @Inject
    lateinit var cc: CoroutineContextProvider
    @Inject
    lateinit var issueRepository: IssueRepository

    /**
     * Fills these fields and the inherited oauthManager before doWork can read them.
     */
    init {
        Injector.get().inject(this)
    }

    override fun workBlock(): Result {
        // A missing id falls back to -1, which ends in a retry without touching the repository.
        var id = inputData.getLong(ID_EXTRA, -1)
        if (id == -1L) {
            return Result.retry()
        }
        var issue = issueRepository.getIssue(id)
        val pendingAttachments = issueRepository.getPendingAttachments(issue.id)

        // Runs directly for an issue saved with UPDATE_ATTACHMENTS, or after a successful create.
        // It needs a server issueId and at least one pending attachment; otherwise the call counts
        // as a failed try.
        fun updateAttachments(): Result {
            if (issue.uploadAction != IssueUploadAction.UPDATE_ATTACHMENTS) {
                Timber.e("IssueSyncWorker updateAttachments called with invalid uploadAction")
                return issueFailed(issue)
            }

            if (pendingAttachments.isEmpty()) {
                Timber.e("IssueSyncWorker updateAttachments called with no attachments")
                return issueFailed(issue)
            }

            return issue.issueId?.let { issueId ->
                if (!issueRepository.updateDeleteRequests(issueId)) {
                    return issueFailed(issue)
                }

                // Attachments are handled in list order, and the first failure returns at once.
                // Each pending record is deleted right after its server call succeeds, so a later
                // try loads only the attachments still pending.
                for (attachment in pendingAttachments) {
                    if (attachment.delete) {
                        if (issueRepository.removeAttachment(issueId, attachment.attachmentId)) {
                            issueRepository.deletePendingAttachment(attachment.id)
                        } else {
                            return issueFailed(issue)
                        }
                    } else {
                        try {
                            val file = File(attachment.attachment)
                            // A local file that no longer exists is dropped from the pending list
                            // without counting as a failure.
                            if (!file.exists()) {
                                issueRepository.deletePendingAttachment(attachment.id)
                            } else {
                                if (issueRepository.postIssueAttachment(issueId, file).successful) {
                                    issueRepository.deletePendingAttachment(attachment.id)
                                    file.delete()
                                } else {
                                    return issueFailed(issue)
                                }
                            }
                        } catch (e: Exception) {
                            Timber.e(e)
                            return issueFailed(issue)
                        }
                    }
                }
                // Once all attachments are sent, then finish the issue
                issueRepository.finalizeIssue(issue)

                return Result.success()
            } ?: issueFailed(issue)
        }

        // The when covers every IssueUploadAction, so adding a new value forces a new branch here.
        // The attachment-only and no-op cases return directly and skip the response check below.
        val apiResponse: ApiResponse<Issue> = when (issue.uploadAction) {
            IssueUploadAction.CREATE -> {
                val post = DtoIssuePost.fromIssue(issue)
                post.numberOfAttachments = pendingAttachments.size
                issueRepository.postUnsyncedIssues(post)
            }
            IssueUploadAction.CANCEL -> issueRepository.cancelProposedIssue(DtoIssueUpdate.fromIssue(issue))
            IssueUploadAction.CLOSED -> issueRepository.closeProposedIssue(DtoIssueUpdate.fromIssue(issue))
            IssueUploadAction.SUBMIT -> issueRepository.submitProposedIssue(DtoIssueUpdate.fromIssue(issue))
            IssueUploadAction.DUPLICATE -> issueRepository.duplicateProposedIssue(DtoIssueUpdate.fromIssue(issue))
            IssueUploadAction.UPDATE_ATTACHMENTS -> return updateAttachments()
            IssueUploadAction.NO_ACTION -> return Result.success()
        }

        // Success needs response data, the successful flag and a server issueId. The returned
        // Issue replaces the local one but takes the local row id, so later updates reach the same
        // row.
        apiResponse.data?.let {
            if (apiResponse.successful && it.issueId != null) {
                issue = it.also {
                    it.id = id
                }
                if (pendingAttachments.isNotEmpty()) {
                    // The new action and the zeroed syncTries are saved before uploading. If an
                    // attachment then fails, the retry reloads the issue and goes straight to
                    // updateAttachments instead of posting the issue again.
                    issue.uploadAction = IssueUploadAction.UPDATE_ATTACHMENTS
                    issue.syncTries = 0
                    issueRepository.updateIssue(issue)
                    return updateAttachments()
                } else {
                    issueRepository.finalizeIssue(issue)
                    return Result.success()
                }
            }
        }

        return issueFailed(issue)
    }

    /**
     * Increments syncTries and saves the issue on every failure. When the count reaches 10 (for
     * example, going from 9 to 10), statusId is also set to -2. In every case the result is retry.
     */
    private fun issueFailed(issue: Issue): Result {
        // After 10 failed tries the issue is marked with status -2
        if (++issue.syncTries >= 10) {
            issue.statusId = -2L
            issueRepository.updateIssue(issue)
        } else {
            issueRepository.updateIssue(issue)
        }
        return Result.retry()
    }

    companion object {
        private const val ID_EXTRA = "org.valnoria.fir.workers.IssueSyncWorker.ID_EXTRA"

        fun createInputData(id: Long) = workDataOf(ID_EXTRA to id)
    }
}
