package org.valnoria.fir.ux.issues.details.requesthelp

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * Pairs the read-only screen flows with callbacks that change them. Only the dialog flow is
 * mutable, so holders of this state can set or clear it directly.
 */
data class RequestHelpScreenUiState constructor(
    val dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>,
    val issueDetailsFlow: StateFlow<IssueDetailsUiModel?>,
    val preferredOptionsFlow: StateFlow<List<String>>,
    val selectedPreferredFlow: StateFlow<String?>,
    val otherContactMethodFlow: StateFlow<String?>,
    val additionalContextFlow: StateFlow<String?>,
    val onSubmitClicked: () -> Unit,
    val onPreferredContactMethodChanged: (String?) -> Unit,
    val onOtherContactMethodChanged: (String?) -> Unit,
    val onAdditionalContextChanged: (String?) -> Unit,
)
