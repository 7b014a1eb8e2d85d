package org.valnoria.fir.ux.changerequest

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.fir.datasource.database.issue.Issue

/**
 * Read-only flows paired with event callbacks; selected request type and its callback both accept
 * null.
 */
data class ChangeRequestUiState(
    val issueDetailsFlow: StateFlow<Issue?>,
    val reasonFlow: StateFlow<String>,
    val requestTypesFlow: StateFlow<List<ChangeRequestType>>,
    val selectedRequestTypeFlow: StateFlow<ChangeRequestType?>,
    val onReasonChanged: (String) -> Unit,
    val onRequestTypeSelected: (ChangeRequestType?) -> Unit,
    val onSubmitClicked: () -> Unit,
)
