package org.valnoria.fir.ux.issues.details

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Screen state and callbacks for issue details. Only the dialog flow is mutable, so the screen can
 * set or clear it directly; the other flows are read-only. Image entries and callback arguments
 * may be null, so handlers must accept null.
 */
internal data class IssueDetailsUiState(
    val dialogUiStateFlow: MutableStateFlow<DialogUiState?>,
    val issueDetailsFlow: StateFlow<IssueDetailsUiModel?>,
    val isRefreshingFlow: StateFlow<Boolean>,
    val imageAttachmentsFlow: StateFlow<List<ImageAttachmentUiModel?>>,
    val showFeedbackBannerFlow: StateFlow<Boolean>,
    val showOfflineBannerFlow: StateFlow<Boolean>,
    val showCompletionDateChangedBannerFlow: StateFlow<Boolean>,
    val changeRequestsFlow: StateFlow<List<ChangeRequestUiModel>>,
    val showEditCancellationButtonFlow: StateFlow<Boolean>,
    val onRefresh: () -> Unit,
    val onHelpClicked: () -> Unit,
    val onCallClicked: (title: String?, number: String?) -> Unit,
    val onEmailClicked: (title: String?, email: String?) -> Unit,
    val onImageClicked: (imageAttachment: ImageAttachmentUiModel?) -> Unit,
    val onAddressClicked: (title: String?, address: String?) -> Unit,
    val onSatisfiedClicked: () -> Unit,
    val onDissatisfiedClicked: () -> Unit,
    val onDismissOfflineBannerClicked: () -> Unit,
    val onDismissCompletionDateChangedBannerClicked: () -> Unit,
    val onRequestEditOrCancelClicked: () -> Unit
)
