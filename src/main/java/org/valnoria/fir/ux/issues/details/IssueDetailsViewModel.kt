/*
 * Drives the issue details screen by loading one issue by uuid from IssueRepository and turning it
 * into the flows and callbacks bundled in uiState. Every banner, attachment list, change request
 * list and button flag is derived from issueDetailsFlow, so a refresh or a new uuid passes through
 * all of them. Callbacks read the current StateFlow values when they run and go to other screens
 * through the delegated navigation helper. A collector started in init watches the repository's
 * pending feedback, submits it and then clears it.
 */
package org.valnoria.fir.ux.issues.details

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.math.max
import kotlin.time.Duration.Companion.seconds
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import org.valdaza.mobile.commons.flow.RefreshFlow
import org.valdaza.mobile.commons.flow.stateInDefault
import org.valnoria.fir.ExternalIntents
import org.valnoria.fir.R
import org.valnoria.fir.datasource.database.changerequest.ChangeRequestSummary
import org.valnoria.fir.datasource.database.feedback.PendingSubmitFeedbackEntity
import org.valnoria.fir.datasource.webservice.AsyncResponse
import org.valnoria.fir.datasource.database.issue.IssueDetails
import org.valnoria.fir.datasource.repository.changerequest.ChangeRequestRepository
import org.valnoria.fir.datasource.repository.issue.IssueRepository
import org.valnoria.fir.model.config.RemoteConfig
import org.valnoria.fir.model.image.ImageAttachment
import org.valnoria.fir.ux.changerequest.ChangeRequestRoute
import org.valnoria.fir.ux.issues.details.feedback.IssueFeedbackRoute
import org.valnoria.fir.ux.issues.imageviewer.ImageViewerRoute
import org.valnoria.mobile.navigation3.ViewModelNavigation3
import org.valnoria.mobile.navigation3.ViewModelNavigation3Impl
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog
import unnamed.Navigation3Action.NavigateIntent

/**
 * Starts from the route's uuid, and every navigate call goes through the ViewModelNavigation3Impl
 * delegate.
 */
@OptIn(ExperimentalUuidApi::class)
class IssueDetailsViewModel(
    internal val application: Application,
    internal val changeRequestRepository: ChangeRequestRepository,
    private val externalIntents: ExternalIntents,
    internal val issueRepository: IssueRepository,
    internal val remoteConfig: RemoteConfig,
    route: IssueDetailsRoute,
) : ViewModel(), ViewModelNavigation3 by ViewModelNavigation3Impl() {

    /**
     * Key for the details load; a new value restarts the repository query through combine and
     * flatMapLatest.
     */
    private val uuidFlow: MutableStateFlow<String> = MutableStateFlow(route.uuid)

    /**
     * Each refresh emission re-runs the combine, so the same uuid is requested again and the
     * earlier response stream is dropped.
     */
    private val refreshFlow: RefreshFlow = RefreshFlow()
    /**
     * Set as a side effect inside issueDetailsFlow's map, so it only changes while that flow is
     * being collected.
     */
    internal val isRefreshingFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    // Reloads the issue whenever the uuid changes or a refresh is requested; cached details show
    // while the server copy loads.
    internal val issueDetailsFlow: StateFlow<IssueDetails> = combine(uuidFlow.mapNotNull { it }, refreshFlow) { uuid, _ ->
        issueRepository.findIssueDetailsFlow(uuid, true)
    }
        .flatMapLatest { it }
        .map { response ->
            isRefreshingFlow.value = response is AsyncResponse.Loading
            // Loading gives cachedData and Success gives data, while any other response becomes
            // null and is filtered out, so the last shown details stay on screen. Until the first
            // real emission, the state holds a placeholder with a random uuid and no issue id.
            when (response) {
                is AsyncResponse.Loading -> response.cachedData
                is AsyncResponse.Success -> response.data
                else -> null
            }
        }
        .mapNotNull { it }
        .stateInDefault(viewModelScope, IssueDetails(uuid = Uuid.random().toString()))

    /**
     * Stays null until the issue has a server id, so consumers filter nulls before using it.
     */
    private val issueIdFlow: Flow<Long?> = issueDetailsFlow.mapLatest { issueDetails ->
        issueDetails.issueId
    }

    /**
     * The edit/cancel button needs a server issue id and passes IssueDetails.showEditCancelButton.
     */
    private val showEditCancellationButtonFlow: Flow<Boolean> = issueDetailsFlow.mapLatest { issueDetails ->
        (issueDetails.issueId != null) && issueDetails.showEditCancelButton()
    }

    /**
     * Change requests are only queried once an issue id exists, and a new id cancels the query for
     * the old one.
     */
    private val changeRequestsFlow: Flow<List<ChangeRequestSummary>> = issueIdFlow
        .mapNotNull { it }
        .flatMapLatest { issueId -> changeRequestRepository.getChangeRequestSummariesFlow(issueId) }

    private val uiChangeRequestsFlow: Flow<List<ChangeRequestUiModel>> = changeRequestsFlow
        .mapLatest { list ->
            list.map { ChangeRequestUiModel(it) }
        }

    /**
     * Uses an ImageAttachmentsFlow built with this view model as the transform. It is held as a
     * StateFlow so onImageClicked can read the current list without suspending.
     */
    private val imageAttachmentsFlow: StateFlow<List<ImageAttachment>> = issueDetailsFlow
        .mapLatest(ImageAttachmentsFlow(this))
        .stateInDefault(viewModelScope, emptyList())

    /**
     * Queried by uuid, including the placeholder's uuid at start, and flatMapLatest drops the
     * previous query whenever the details change.
     */
    private val showFeedbackBannerFlow: StateFlow<Boolean> = issueDetailsFlow
        .flatMapLatest { issueDetails -> issueRepository.canSubmitFeedbackFlow(issueDetails.uuid) }
        .stateInDefault(viewModelScope, false)

    /**
     * Kept only in memory, and the dismiss callback only moves it from false to true, so the
     * banner stays hidden for the life of this view model.
     */
    private val isOfflineBannerDismissedFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * For example, needsSync true, statusId 5 and not dismissed gives true, while the same issue
     * after dismissal, or with statusId -2, gives false.
     */
    private val showOfflineBannerFlow: StateFlow<Boolean> = combine(
        issueDetailsFlow,
        isOfflineBannerDismissedFlow,
    ) { issueDetails, isOfflineBannerDismissed ->
        // Issues with status id -2 never show the offline banner.
        !isOfflineBannerDismissed && issueDetails.needsSync && issueDetails.statusId != -2L
    }
        .stateInDefault(viewModelScope, false)


    /**
     * Mirrors the stored flag on the issue, which onDismissCompletionDateChangedBannerClicked
     * clears in the repository.
     */
    private val showCompletionDateChangedBannerFlow: StateFlow<Boolean> = issueDetailsFlow
        .mapLatest { it.showExpectedCompletionDateChangeMessage }
        .stateInDefault(viewModelScope, false)

    /**
     * Refers to the repository's own MutableStateFlow, so a value set through the repository
     * reaches the init collector here.
     */
    internal val pendingSubmitFeedbackFlow: MutableStateFlow<PendingSubmitFeedbackEntity?> = issueRepository.pendingSubmitFeedbackFlow

    /**
     * Null means no dialog is shown, and showMessageDialog writes a new state into it.
     */
    private val dialogUiStateFlow: MutableStateFlow<DialogUiState?> = MutableStateFlow(null)

    /**
     * Change requests and the edit button flag become StateFlows here, starting as an empty list
     * and false. Phone and email values that are null are passed on as empty strings. The address
     * is URL-encoded into a maps directions link.
     */
    val uiState: IssueDetailsUiState = IssueDetailsUiState(
        dialogUiStateFlow = dialogUiStateFlow,
        issueDetailsFlow = issueDetailsFlow,
        isRefreshingFlow = isRefreshingFlow,
        imageAttachmentsFlow = imageAttachmentsFlow,
        showFeedbackBannerFlow = showFeedbackBannerFlow,
        showOfflineBannerFlow = showOfflineBannerFlow,
        showCompletionDateChangedBannerFlow = showCompletionDateChangedBannerFlow,
        changeRequestsFlow = uiChangeRequestsFlow.stateInDefault(viewModelScope, emptyList()),
        showEditCancellationButtonFlow = showEditCancellationButtonFlow.stateInDefault(viewModelScope, false),
        onRefresh = refreshFlow::refresh,
        onHelpClicked = ::onHelpClicked,
        onCallClicked = { context, phoneNumber -> navigate(NavigateIntent(context, externalIntents.getPhoneCallIntent(phoneNumber.orEmpty()))) },
        onEmailClicked = { context, emailAddress -> navigate(NavigateIntent(context, externalIntents.emailIntent(emailAddress.orEmpty()))) },
        onImageClicked = ::onImageClicked,
        onAddressClicked = { context, address ->
            val gmmIntentUri = Uri.parse("https://maps.google.com/maps?daddr=${Uri.encode(address.orEmpty())}")
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            navigate(NavigateIntent(context, mapIntent))
        },
        onSatisfiedClicked = { navigate(IssueFeedbackRoute(issueDetailsFlow.value.uuid, false)) },
        onDissatisfiedClicked = { navigate(IssueFeedbackRoute(issueDetailsFlow.value.uuid, true)) },
        onDismissOfflineBannerClicked = { isOfflineBannerDismissedFlow.compareAndSet(expect = false, update = true) },
        onDismissCompletionDateChangedBannerClicked = ::onDismissCompletionDateChangedBannerClicked,
        onRequestEditOrCancelClicked = {
            if (issueDetailsFlow.value.issueId != null) navigate(ChangeRequestRoute(uuidFlow.value))
        },
    )

    /**
     * Runs for the life of viewModelScope and handles each non-null pending entry once it arrives.
     */
    init {
        viewModelScope.launch {
            pendingSubmitFeedbackFlow.collect { pendingSubmitFeedback ->
                if (pendingSubmitFeedback != null) {
                    if (pendingSubmitFeedback.positiveFeedback) {
                        submitPositiveFeedback(pendingSubmitFeedback)
                    } else {
                        submitNegativeFeedback(pendingSubmitFeedback)
                    }
                    // Clears the entry only if it is still the one just handled. A different entry
                    // set in the meantime is kept and collected next.
                    issueRepository.pendingSubmitFeedbackFlow.compareAndSet(pendingSubmitFeedback, null)
                }
            }
        }
    }

    /**
     * The message is passed as a composable lambda, so the string is resolved when the dialog is
     * drawn.
     */
    private fun onHelpClicked(): Job = viewModelScope.launch {
        dialogUiStateFlow.showMessageDialog({ stringResource(R.string.issue_details_help_message) })
    }

    /**
     * Returns early while the issue has no server id, for example on the placeholder.
     */
    private fun onDismissCompletionDateChangedBannerClicked() {
        val issueId = issueDetailsFlow.value.issueId ?: return
        issueRepository.updateIssueClearShowExpectedCompletionDateChangeMessage(issueId)
    }


    /**
     * indexOf gives -1 for an attachment not in the current list, and max turns that into 0. For
     * example, with three images and an unknown attachment, the viewer opens at the first image.
     */
    private fun onImageClicked(attachment: ImageAttachment) {
        val title = issueDetailsFlow.value.title
        val imageFiles = imageAttachmentsFlow.value
        val index = imageFiles.indexOf(attachment)
        val imageUris = imageFiles.map { it.imageUri.toString() }
        navigate(ImageViewerRoute(imageUris, max(index, 0), title))
    }

    /**
     * Sends a copy of the current details to updateIssueFeedback, then saves the pending feedback,
     * then shows the confirmation. These calls run on the init collector's coroutine.
     */
    private fun submitNegativeFeedback(pendingSubmitFeedback: PendingSubmitFeedbackEntity) {
        val issueDetailsEntity = issueDetailsFlow.value.copy()
        issueRepository.updateIssueFeedback(issueDetailsEntity)
        issueRepository.saveFeedback(pendingSubmitFeedback)

        dialogUiStateFlow.showMessageDialog({ stringResource(R.string.issue_feedback_negative_submitted) })
    }

    /**
     * Follows the same steps as submitNegativeFeedback and differs only in the message shown.
     */
    private fun submitPositiveFeedback(pendingSubmitFeedback: PendingSubmitFeedbackEntity) {
        val issueDetailsEntity = issueDetailsFlow.value.copy()
        issueRepository.updateIssueFeedback(issueDetailsEntity)
        issueRepository.saveFeedback(pendingSubmitFeedback)

        dialogUiStateFlow.showMessageDialog({ stringResource(R.string.issue_feedback_positive_submitted) })
    }
}
