/*
 * Gathers the state and callbacks that the issue-creation screen reads and calls. Flows carry
 * changing data such as the dialog, banner, bottom sheet and issue types. Each form section keeps
 * its own state object, and lambdas pass submit, help and sheet-dismissal events back to the
 * state's owner.
 */
package org.valnoria.fir.ux.issues.create

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.fir.ux.issues.create.section.FacilitySectionUiState
import org.valnoria.fir.ux.issues.create.section.IssueInformationSectionUiState
import org.valnoria.fir.ux.issues.create.section.OptionalNotificationsSectionUiState
import org.valnoria.fir.ux.issues.create.section.ReportedBySectionUiState
import org.valnoria.fir.datasource.database.issuetype.IssueTypeEntity
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.fir.model.maintenance.MaintenanceModeBannerState

/**
 * Only the dialog flow is mutable, so holders of this state can set or clear the dialog directly.
 * The bottom sheet flow is read-only here and is cleared through clearBottomSheetUiState.
 */
data class IssueCreateScreenUiState(
    val dialogUiStateFlow: MutableStateFlow<DialogUiState?>,
    val maintenanceModeBannerStateFlow: StateFlow<MaintenanceModeBannerState>,
    val bottomSheetUiStateFlow: StateFlow<BottomSheetUiState?>,
    val reportedBySectionUiState: ReportedBySectionUiState,
    val facilitySectionUiState: FacilitySectionUiState,
    val issueInformationSectionUiState: IssueInformationSectionUiState,
    val optionalNotificationsSectionUiState: OptionalNotificationsSectionUiState,
    val issueTypesFlow: StateFlow<List<IssueTypeEntity>>,
    val onSubmitIssueClicked: () -> Unit,
    val onHelpClicked: () -> Unit,
    val clearBottomSheetUiState: (BottomSheetUiState?) -> Unit,
)
