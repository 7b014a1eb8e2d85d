package org.valnoria.fir.ux.issues.details.feedback

import kotlinx.coroutines.flow.StateFlow

/**
 * Each field is a StateFlow plus event callbacks. As a data class, copy() lets previews override a
 * single flow.
 */
data class IssueFeedbackUiState(
    val feedbackOptionsFlow: StateFlow<List<IssueFeedbackDisplayType>>,
    val additionalInfoFlow: StateFlow<String>,
    val submitIsEnabledFlow: StateFlow<Boolean>,
    val additionalInfoIsErrorFlow: StateFlow<Boolean>,
    val isNegativeFeedbackFlow: StateFlow<Boolean>,
    val onFeedbackOptionSelected: (IssueFeedbackDisplayType) -> Unit,
    val onAdditionalInfoChanged: (String) -> Unit,
    val onSubmitClicked: () -> Unit,
)
