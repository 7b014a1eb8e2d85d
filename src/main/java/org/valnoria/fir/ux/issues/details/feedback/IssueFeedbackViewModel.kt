/*
 * Backs a feedback screen for one issue and turns a submit into a PendingSubmitFeedbackEntity.
 * Selecting an option or typing writes into mutable flows, which are combined into the selectable
 * option list, the missing-text error and the submit-enabled state, all exposed through
 * IssueFeedbackUiState. Submitting queues the entity on the issue repository and leaves the
 * screen.
 */
package org.valnoria.fir.ux.issues.details.feedback

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope


import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

import org.valdaza.mobile.commons.selection.SelectableItem
import org.valnoria.fir.datasource.database.dataenums.FeedbackOptionsEnumEntity
import org.valnoria.fir.datasource.database.feedback.PendingSubmitFeedbackEntity
import org.valnoria.fir.datasource.repository.enums.EnumRepository
import org.valnoria.fir.datasource.repository.issue.IssueRepository
import org.valnoria.mobile.navigation3.ViewModelNavigation3
import org.valnoria.mobile.navigation3.ViewModelNavigation3Impl
import org.valdaza.mobile.commons.flow.stateInDefault

class IssueFeedbackViewModel(
    repository: EnumRepository,
    private val issueRepository: IssueRepository,
    route: IssueFeedbackRoute,
) : ViewModel(), ViewModelNavigation3 by ViewModelNavigation3Impl() {
    private val issueUuidFlow = MutableStateFlow(route.issueUuid)

    private val isNegativeFeedbackFlow = MutableStateFlow(route.isNegativeFeedback)

    /**
     * Null until the user picks an option, and it drives both the highlighted item and the
     * validation.
     */
    private val selectedFeedbackOptionFlow = MutableStateFlow<FeedbackOptionsEnumEntity?>(null)
    private val feedbackOptionsFlow = combine(
        repository.getFeedbackOptionsFlow(),
        selectedFeedbackOptionFlow,
    ) { options, selectedOption ->
        options.map { SelectableItem(it, it == selectedOption) }
    }.stateInDefault(viewModelScope, emptyList())

    private val additionalInfoFlow = MutableStateFlow<String?>(null)
    /**
     * Text is required only when the chosen option equals the last entry of the loaded list; for
     * example, with three options, picking the third and leaving the text blank or whitespace
     * gives true.
     */
    private val additionalInfoIsErrorFlow = combine(
        selectedFeedbackOptionFlow,
        additionalInfoFlow,
    ) { selectedOption, additionalInfo ->
        selectedOption != null && selectedOption == feedbackOptionsFlow.value.last().item && additionalInfo.isNullOrBlank()
    }.stateInDefault(viewModelScope, false)

    /**
     * The negative flag is read through its current value rather than combined, so positive
     * feedback can always be submitted, while negative feedback needs an option and no text error.
     */
    private val submitIsEnabledFlow = combine(
        selectedFeedbackOptionFlow,
        additionalInfoIsErrorFlow,
    ) { selectedOption, additionalInfoIsError ->
        if (isNegativeFeedbackFlow.value) {
            selectedOption != null && !additionalInfoIsError
        } else {
            true
        }
    }.stateInDefault(viewModelScope, false)

    val uiState = IssueFeedbackUiState(
        feedbackOptionsFlow = feedbackOptionsFlow,
        additionalInfoFlow = additionalInfoFlow,
        submitIsEnabledFlow = submitIsEnabledFlow,
        additionalInfoIsErrorFlow = additionalInfoIsErrorFlow,
        isNegativeFeedbackFlow = isNegativeFeedbackFlow,
        onFeedbackOptionSelected = { selectedFeedbackOptionFlow.value = it },
        onAdditionalInfoChanged = { additionalInfoFlow.value = it },
        onSubmitClicked = ::onSubmitClicked,
    )

    private fun onSubmitClicked() {
        // The flag is stored inverted, as positive, and the option id becomes null when nothing is
        // selected.
        val pendingSubmitFeedback = PendingSubmitFeedbackEntity(
            issueUuidFlow.value,
            !isNegativeFeedbackFlow.value,
            selectedFeedbackOptionFlow.value?.id?.toInt(),
            additionalInfoFlow.value,
        )
        // only queued when no other feedback is already pending
        issueRepository.pendingSubmitFeedbackFlow.compareAndSet(null, pendingSubmitFeedback)
        // The screen closes whether or not the entity was queued.
        popBackStack()
    }
}
