package org.valnoria.fir.ux.issues.details

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import android.content.Context
import org.valnoria.fir.datasource.database.issue.IssueDetails
import org.valnoria.fir.model.image.ImageAttachment
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * Screen state and callbacks for issue details. Only the dialog flow is mutable, so the screen can
 * set or clear it directly; the other flows are read-only. Number, e-mail and address arguments
 * may be null, so handlers must accept null.
 */
data class IssueDetailsUiState(
    val dialogUiStateFlow: MutableStateFlow<DialogUiState?>,
    val issueDetailsFlow: StateFlow<IssueDetails>,
    val isRefreshingFlow: StateFlow<Boolean>,
    val imageAttachmentsFlow: StateFlow<List<ImageAttachment>>,
    val showFeedbackBannerFlow: StateFlow<Boolean>,
    val showOfflineBannerFlow: StateFlow<Boolean>,
    val showCompletionDateChangedBannerFlow: StateFlow<Boolean>,
    val changeRequestsFlow: StateFlow<List<ChangeRequestUiModel>>,
    val showEditCancellationButtonFlow: StateFlow<Boolean>,
    val onRefresh: () -> Unit,
    val onHelpClicked: () -> Unit,
    val onCallClicked: (context: Context, number: String?) -> Unit,
    val onEmailClicked: (context: Context, email: String?) -> Unit,
    val onImageClicked: (imageAttachment: ImageAttachment) -> Unit,
    val onAddressClicked: (context: Context, address: String?) -> Unit,
    val onSatisfiedClicked: () -> Unit,
    val onDissatisfiedClicked: () -> Unit,
    val onDismissOfflineBannerClicked: () -> Unit,
    val onDismissCompletionDateChangedBannerClicked: () -> Unit,
    val onRequestEditOrCancelClicked: () -> Unit
)
