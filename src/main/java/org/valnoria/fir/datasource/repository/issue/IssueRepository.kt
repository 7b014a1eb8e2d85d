/*
 * Serves issue data from a local store and refreshes it from the remote service. Read methods
 * return a local flow straight away and launch a refresh in `applicationScope`. Any remote result
 * is saved back into the local store, so the same flow emits the new data. A loading flag is
 * combined with that flow to pick between Loading, Success and Error. Write methods save locally
 * first and then hand off to `workScheduler` or direct remote calls. Attachments are sent as
 * Base64, and pending feedback goes in one batch.
 */
package org.valnoria.fir.datasource.repository.issue

import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import java.io.File
import java.io.FileInputStream
import java.time.LocalDateTime
import kotlin.io.encoding.Base64
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import org.valdaza.mobile.commons.network.ApiResponse
import org.valdaza.mobile.commons.network.NetworkUtil
import org.valnoria.fir.R
import org.valnoria.fir.datasource.AsyncStatus
import org.valnoria.fir.datasource.database.MainDatabase
import org.valnoria.fir.datasource.database.feedback.PendingSubmitFeedbackEntity
import org.valnoria.fir.datasource.database.issue.IssueDetails
import org.valnoria.fir.datasource.database.issue.IssueEntity
import org.valnoria.fir.datasource.repository.facility.FacilityRepository
import org.valnoria.fir.datasource.repository.issuetype.IssueTypeRepository
import org.valnoria.fir.datasource.upload.IssueUploadAction
import org.valnoria.fir.datasource.webservice.AsyncResponse
import org.valnoria.fir.datasource.webservice.dto.DtoAttachmentPost
import org.valnoria.fir.datasource.webservice.dto.DtoHelpRequest
import org.valnoria.fir.datasource.webservice.dto.DtoIssue
import org.valnoria.fir.datasource.webservice.dto.DtoIssuePost
import org.valnoria.fir.datasource.webservice.dto.DtoIssueUpdate
import org.valnoria.fir.datasource.webservice.dto.DtoPendingFeedback
import org.valnoria.fir.datasource.webservice.service.FirService
import org.valnoria.fir.di.CoroutineDispatchers
import org.valnoria.fir.model.image.ImageAttachment
import org.valnoria.fir.model.paging.IssuesRemoteMediator
import org.valnoria.fir.ui.notification.UnsyncedIssueNotification
import org.valnoria.fir.ux.startup.StartupActivity
import org.valnoria.fir.workers.WorkScheduler

/**
 * Methods that return Unit or a flow launch their work in `applicationScope`, so that work keeps
 * running after the caller's scope is cancelled.
 */
class IssueRepository(
    internal val application: Application,
    private val applicationScope: CoroutineScope,
    private val mainDatabase: MainDatabase,
    internal val facilityRepository: FacilityRepository,
    private val firService: FirService,
    private val dispatchers: CoroutineDispatchers,
    internal val issueLocalSource: IssueLocalSource,
    internal val issueRemoteSource: IssueRemoteSource,
    internal val issueTypeRepository: IssueTypeRepository,
    internal val networkUtil: NetworkUtil,
    internal val workScheduler: WorkScheduler,
) {
    /**
     * Shared holder for a pending feedback entry. It starts as null, and nothing in this class
     * assigns it.
     */
    val pendingSubmitFeedbackFlow = MutableStateFlow<PendingSubmitFeedbackEntity?>(null)

    fun canSubmitFeedbackFlow(uuid: String) = issueLocalSource.canSubmitFeedbackFlow(uuid)

    /**
     * Returns at once with a flow set to Running. The coroutine then saves the issue and its
     * images locally and sets the flow to Success. The same flow is used whether or not the device
     * is online; the online state only decides whether a notification is shown.
     */
    fun createUnsyncedIssue(
        unsavedIssue: UnsyncedIssue,
        selectedImages: List<ImageAttachment>,
    ): MutableStateFlow<AsyncStatus> {
        val createIssueStateFlow = MutableStateFlow<AsyncStatus>(AsyncStatus.Running.INSTANCE)

        applicationScope.launch(dispatchers.io) {
            issueLocalSource.createIssue(unsavedIssue, selectedImages)

            if (!networkUtil.isConnected()) {
                // Read only after `createIssue` has returned, so the plural text comes from the
                // stored state after this save.
                val unsyncedIssueCount = issueLocalSource.getNumberUnsyncedIssues().toInt()

                val context: Context = application
                val title = context.getString(R.string.notification_unsynced_issues_title)
                // The count is passed twice. The first copy picks the plural form and the second
                // fills the format argument, so 1 gives the singular text and 3 gives the plural
                // text with "3".
                val content = context.resources.getQuantityString(
                    R.plurals.notification_unsynced_issues_description,
                    unsyncedIssueCount,
                    unsyncedIssueCount
                )

                val builder = NotificationCompat.Builder(context, UnsyncedIssueNotification.NOTIFICATION_CHANNEL.channelId)
                    .setSmallIcon(R.drawable.notification_icon)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setStyle(NotificationCompat.BigTextStyle().bigText(content))
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setAutoCancel(true)
                    .setContentIntent(
                        PendingIntent.getActivity(
                            context,
                            0,
                            Intent(context, StartupActivity::class.java),
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    )

                UnsyncedIssueNotification(builder.build()).show(application)
            }

            createIssueStateFlow.emit(AsyncStatus.Success.INSTANCE)
        }

        return createIssueStateFlow
    }

    suspend fun deletePendingAttachment(id: Long) {
        issueLocalSource.deletePendingAttachment(id)
    }

    /**
     * Returns false without touching the local row in any of these cases: the issue has no server
     * `issueId`, the fetch returns null or a non-success response, or `toIssue()` gives null. Only
     * a usable server copy is written back.
     */
    suspend fun finalizeIssue(unsyncedIssue: IssueEntity): Boolean {
        val result = withContext(dispatchers.io) {
            val finalIssueId = unsyncedIssue.issueId ?: return@withContext null
            val remoteIssue = issueRemoteSource.getIssue(finalIssueId) ?: return@withContext null
            if (remoteIssue is ApiResponse.Success) {
                val updatedIssue = remoteIssue.data.toIssue()
                // The modified date falls back from the server value to the local value to now.
                // The copy also clears `needsSync`, resets `syncTries` and sets NO_ACTION, so the
                // stored row is marked as fully synced.
                return@withContext updatedIssue?.copy(
                    modifiedDate = updatedIssue.modifiedDate ?: unsyncedIssue.modifiedDate ?: LocalDateTime.now(),
                    needsSync = false,
                    syncTries = 0,
                    uploadAction = IssueUploadAction.NO_ACTION,
                )
            } else {
                return@withContext null
            }
        } ?: return false

        withContext(dispatchers.io) {
            issueLocalSource.updateUnsyncedIssue(result)
        }

        return true
    }

    /**
     * Emits the local row at once. While the background refresh runs, each emission is Loading
     * with the cached row. After the refresh, it emits Success if a row exists, otherwise Error.
     */
    fun findIssueDetailsFlow(uuid: String, forceFetch: Boolean): Flow<AsyncResponse<IssueDetails?>> {
        val loadingStateFlow = MutableStateFlow(true)
        applicationScope.launch {
            val issue = issueLocalSource.findIssueByUuid(uuid)
            val finalIssueId = issue?.issueId

            if (issue != null && finalIssueId != null) {
                // A fetch is needed when `forceFetch` is set, the issue is stale, or the issue had
                // a facility attached. The remote call is skipped when the issue has no server
                // `issueId` yet.
                var fetchRequired = forceFetch
                if (!fetchRequired) {
                    fetchRequired = issueLocalSource.isIssueStale(finalIssueId) || issue.facilityWasAttached()
                }

                // sync the unit's issue types if the issue has a unit
                issue.dtaAreaUnitNumber?.let { issueTypeRepository.syncUnitIssueTypes(unitNumber = it.toLong()) }

                // A failed fetch is ignored. The local row stays as it is, and loading is still
                // cleared below.
                if (fetchRequired) {
                    val remoteIssue = issueRemoteSource.getIssue(finalIssueId)
                    if (remoteIssue is ApiResponse.Success) {
                        issueLocalSource.saveIssue(remoteIssue.data)
                    }
                }
            }

            // Cleared on every path, including no local issue and no `issueId`. In that case the
            // result is Error when no row exists and Success when a row exists without a server
            // id.
            loadingStateFlow.value = false
        }

        val issueFlow = issueLocalSource.findIssueByUuidFlow(uuid)
        // `combine` emits whenever either input changes. For example, a remote save during loading
        // gives Loading with the new cached row, and then the flag flip gives Success.
        return combine(issueFlow, loadingStateFlow) { actionPlan, loading ->
            when {
                loading -> AsyncResponse.Loading(cachedData = actionPlan)
                actionPlan != null -> AsyncResponse.Success(data = actionPlan)
                else -> AsyncResponse.Error(null)
            }
        }
    }

    suspend fun findUnsyncedIssueIds(): List<String> {
        return issueLocalSource.findUnsyncedIssueIds()
    }

    suspend fun getIssueUUID(issueId: Long): String? = issueLocalSource.getIssueUUIDByIssueId(issueId)

    suspend fun getLocalIssue(uuid: String) = issueLocalSource.getIssue(uuid)

    suspend fun getPendingAttachments(issueUuid: String) =
        issueLocalSource.getPendingAttachments(issueUuid)

    /**
     * Returns the DTO and also caches it locally. It returns null for any non-success response,
     * and nothing is saved then.
     */
    suspend fun getRemoteIssue(issueId: Long): DtoIssue? {
        var result: DtoIssue? = null

        val issue = issueRemoteSource.getIssue(issueId)
        if (issue is ApiResponse.Success) {
            val body = issue.data
            result = body

            issueLocalSource.saveIssue(body)
        }

        return result
    }

    /**
     * Builds a new Pager for each filter with pages of 25. The mediator fills the local store from
     * the service, and the UI pages only from the DAO.
     */
    @OptIn(ExperimentalPagingApi::class)
    fun issuePager(filter: IssueFilter) = Pager(
        config = PagingConfig(pageSize = 25),
        remoteMediator = IssuesRemoteMediator(
            facilityRepository = facilityRepository,
            firService = firService,
            dispatcher = dispatchers.io,
            filter = filter,
            issueLocalSource = issueLocalSource
        )
    ) {
        // This factory runs for each new PagingSource, for example after the mediator writes data
        // and invalidates the old one. Sort direction follows `filter.sortOrder`.
        mainDatabase.issueDao().pagingSource(sortOrderAscending = filter.sortOrder == FilterSortOrder.ASCENDING)
    }

    /**
     * Reads the whole file into memory and Base64-encodes it before posting. Errors while reading
     * or encoding are returned as `Failure.Exception` instead of being thrown.
     */
    suspend fun postIssueAttachment(
        issueId: Long,
        file: File,
    ): ApiResponse<Any> {
        val attachment = try {
            val inputStream = FileInputStream(file)
            val bytes = ByteArray(file.length().toInt())
            inputStream.read(bytes)
            inputStream.close()

            // `Base64.Default` is the standard alphabet with padding.
            val encodedString = Base64.Default.encode(bytes)

            DtoAttachmentPost(
                base64Data = encodedString,
                filename = file.name
            )
        } catch (e: Exception) {
            // This `return` leaves the whole function from inside the try expression, so the
            // remote post never runs when reading fails.
            return ApiResponse.Failure.Exception(e)
        }

        return issueRemoteSource.postAttachment(
            issueId = issueId,
            attachment = attachment
        )
    }

    suspend fun postUnsyncedIssue(post: DtoIssuePost) = issueRemoteSource.postIssue(post)

    suspend fun putUnsyncedIssue(
        issueId: Long,
        update: DtoIssueUpdate,
    ) = issueRemoteSource.putIssue(issueId, update)

    /**
     * Runs two steps in order: cache the issue's facility, then fetch the issue. The server copy
     * replaces the local one found by `issueUUID`. The result is true only when both steps
     * succeed.
     */
    suspend fun refreshIssueFromSyncConflict(issueUUID: String, issueId: Long): Boolean {
        return withContext(dispatchers.io) {
            val result = facilityRepository.cacheFacilityForIssue(issueId)
            // Stops before any issue fetch when facility caching reports false.
            if (result == false) {
                return@withContext false
            }

            var success = false
            val remoteIssue = issueRemoteSource.getIssue(issueId)

            if (remoteIssue is ApiResponse.Success) {
                issueLocalSource.refreshDuplicateIssue(issueUUID, remoteIssue.data)
                success = true
            }

            return@withContext success
        }
    }

    /**
     * True only for an `ApiResponse.Success`. The local data is not changed here either way.
     */
    suspend fun removeAttachment(issueId: Long, attachmentId: Long): Boolean {
        val response = issueRemoteSource.deleteAttachment(
            issueId = issueId,
            attachmentId = attachmentId
        )

        return response is ApiResponse.Success
    }

    suspend fun requestHelp(request: DtoHelpRequest) = issueRemoteSource.postHelpRequest(request)

    /**
     * The schedule call comes after the save, so the work it triggers can find the stored entry.
     */
    fun saveFeedback(pendingFeedback: PendingSubmitFeedbackEntity) {
        applicationScope.launch(dispatchers.io) {
            issueLocalSource.saveFeedback(pendingFeedback)
            workScheduler.syncFeedback()
        }
    }

    /**
     * Sends every pending feedback entry in one request, and sends it even if the list is empty.
     * Local pending feedback is cleared only on success. On failure it is kept, and the result is
     * false.
     */
    suspend fun submitPendingFeedback(): Boolean {
        return withContext(dispatchers.io) {
            val pendingFeedbacks = issueLocalSource.getPendingFeedbacksForSubmit()
                .map { pendingFeedback ->
                    pendingFeedback.run {
                        DtoPendingFeedback(
                            uuid = issueUUID,
                            positiveFeedback = positiveFeedback,
                            optionId = optionId,
                            message = message
                        )
                    }
                }

            val feedbackResponse = issueRemoteSource.submitFeedback(pendingFeedbacks)
            val submitSuccess = feedbackResponse is ApiResponse.Success

            if (submitSuccess) {
                issueLocalSource.clearPendingFeedback()
            }

            return@withContext submitSuccess
        }
    }

    /**
     * Queues a local delete request for each attachment the server has but the local issue lacks.
     * For example, server [1,2,3] and local [1,3] queue only 2. Returns false when there is no
     * local issue or the fetch fails. If the server list is null, nothing is queued and the result
     * is true.
     */
    suspend fun updateDeleteRequests(localIssueId: Long): Boolean {
        return withContext(dispatchers.io) {
            val localIssue = issueLocalSource.getIssueByIssueId(localIssueId) ?: return@withContext false
            val remoteIssue = issueRemoteSource.getIssue(localIssueId)

            if (remoteIssue is ApiResponse.Success) {
                remoteIssue.data.attachmentIds
                    ?.filter { !localIssue.attachmentIds.contains(it) }
                    ?.forEach { localOrphanAttachment ->
                        issueLocalSource.createDeleteImageRequest(
                            imageId = localOrphanAttachment,
                            issueUUID = localIssue.uuid
                        )
                    }
                return@withContext true
            } else {
                return@withContext false
            }
        }
    }

    /**
     * Writes the given entity as-is on the IO dispatcher.
     */
    suspend fun updateIssue(issue: IssueEntity) {
        withContext(dispatchers.io) {
            issueLocalSource.updateUnsyncedIssue(issue)
        }
    }

    /**
     * Clears the flag locally, reads the row back and sends its current flag value to the server.
     * The PUT result is not checked, and issue sync is scheduled afterward in any case.
     */
    fun updateIssueClearShowExpectedCompletionDateChangeMessage(issueId: Long) {
        applicationScope.launch(dispatchers.io) {
            issueLocalSource.updateIssueClearShowExpectedCompletionDateChangeMessage(issueId)
            val issue = issueLocalSource.getIssueByIssueId(issueId) ?: return@launch

            val updateAction = DtoIssueUpdate(
                issueId = issue.issueId ?: 0L,
                showExpectedCompletionDateChangeMessage = issue.showExpectedCompletionDateChangeMessage,
            )

            putUnsyncedIssue(issueId, updateAction)
            workScheduler.syncIssues()
        }
    }

    /**
     * Only the local store is updated, marking feedback as given for this uuid.
     */
    fun updateIssueFeedback(issueDetails: IssueDetails) {
        applicationScope.launch(dispatchers.io) {
            issueLocalSource.updateIssueFeedback(issueDetails.uuid, true)
        }
    }

    /**
     * Unlike the uuid version, this one has no `forceFetch` and does not need a local row. The
     * remote fetch runs whenever `isIssueStale` or a facility attachment calls for it.
     */
    fun findIssueDetailsFlow(issueId: Long): Flow<AsyncResponse<IssueDetails?>> {
        val loadingStateFlow = MutableStateFlow(true)
        applicationScope.launch {
            val localIssue = issueLocalSource.findIssueByIssueId(issueId)

            // When no local row exists, the facility check counts as false, so staleness alone
            // decides the fetch.
            val fetchRequired = issueLocalSource.isIssueStale(issueId) || (localIssue?.facilityWasAttached() ?: false)

            localIssue?.dtaAreaUnitNumber?.let { issueTypeRepository.syncUnitIssueTypes(unitNumber = it.toLong()) }

            if (fetchRequired) {
                val remoteIssue = issueRemoteSource.getIssue(issueId)
                if (remoteIssue is ApiResponse.Success) {
                    issueLocalSource.saveIssue(remoteIssue.data)
                }
            }

            loadingStateFlow.value = false
        }

        val issueFlow = issueLocalSource.findIssueByIssueIdFlow(issueId)
        return combine(issueFlow, loadingStateFlow) { actionPlan, loading ->
            when {
                loading -> AsyncResponse.Loading(cachedData = actionPlan)
                actionPlan != null -> AsyncResponse.Success(data = actionPlan)
                else -> AsyncResponse.Error(null)
            }
        }
    }
}
