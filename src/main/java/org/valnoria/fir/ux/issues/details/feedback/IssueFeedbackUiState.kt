/*
 * Bundles what a feedback screen reads, as read-only flows, with the callbacks it fires on option
 * choice, text edits and submit.
 */
package org.valnoria.fir.ux.issues.details.feedback

import kotlinx.coroutines.flow.StateFlow
import org.valdaza.mobile.commons.selection.SelectableItem
import org.valnoria.fir.datasource.database.dataenums.FeedbackOptionsEnumEntity

data class IssueFeedbackUiState(
    val feedbackOptionsFlow: StateFlow<List<SelectableItem>>,
    val additionalInfoFlow: StateFlow<String?>,
    val submitIsEnabledFlow: StateFlow<Boolean>,
    val additionalInfoIsErrorFlow: StateFlow<Boolean>,
    val isNegativeFeedbackFlow: StateFlow<Boolean>,
    val onFeedbackOptionSelected: (FeedbackOptionsEnumEntity?) -> Unit,
    val onAdditionalInfoChanged: (String) -> Unit,
    val onSubmitClicked: () -> Unit,
)
