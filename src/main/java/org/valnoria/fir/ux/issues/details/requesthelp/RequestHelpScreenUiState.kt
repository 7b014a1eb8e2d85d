/*
 * Holds the state the request-help screen reads and the callbacks it calls for edits, grouped in
 * one value.
 */
package org.valnoria.fir.ux.issues.details.requesthelp

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.fir.datasource.database.issue.IssueDetails
import org.valnoria.fir.ui.compose.widgets.DropdownOption
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * The value flows are read-only StateFlows for the UI to observe. Only dialogUiStateFlow is a
 * MutableStateFlow, and a null value means no dialog is set.
 */
data class RequestHelpScreenUiState constructor(
    val dialogUiStateFlow: MutableStateFlow<DialogUiState?>,
    val issueDetailsFlow: StateFlow<IssueDetails>,
    val preferredOptionsFlow: StateFlow<List<DropdownOption>>,
    val selectedPreferredFlow: StateFlow<DropdownOption>,
    val otherContactMethodFlow: StateFlow<String>,
    val additionalContextFlow: StateFlow<String>,
    val onSubmitClicked: () -> Unit,
    val onPreferredContactMethodChanged: (DropdownOption) -> Unit,
    val onOtherContactMethodChanged: (String) -> Unit,
    val onAdditionalContextChanged: (String) -> Unit,
)
