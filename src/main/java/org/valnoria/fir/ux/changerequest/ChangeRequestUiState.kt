/*
 * Bundles a change request screen's state and events: StateFlows expose issue details, reason
 * text, request type options and the current selection, while the lambdas pass reason edits, type
 * choices and submission clicks back out.
 */
package org.valnoria.fir.ux.changerequest

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.fir.datasource.database.issue.IssueDetails
import org.valnoria.fir.ui.compose.widgets.DropdownOption

data class ChangeRequestUiState(
    val issueDetailsFlow: StateFlow<IssueDetails>,
    val reasonFlow: StateFlow<String>,
    val requestTypesFlow: StateFlow<List<DropdownOption>>,
    val selectedRequestTypeFlow: StateFlow<DropdownOption>,
    val onReasonChanged: (String) -> Unit,
    val onRequestTypeSelected: (DropdownOption) -> Unit,
    val onSubmitClicked: () -> Unit,
)
