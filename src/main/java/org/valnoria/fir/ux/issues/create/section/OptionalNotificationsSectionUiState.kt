package org.valnoria.fir.ux.issues.create.section

import kotlinx.coroutines.flow.StateFlow

/**
 * A set holds each recipient once, so duplicates never appear as chips.
 */
data class OptionalNotificationsSectionUiState(
    val contactsChipFlow: StateFlow<Set<RecipientUiState>>,
    val onAddClicked: () -> Unit,
    val onRemoveOptionNotificationClicked: (RecipientUiState) -> Unit,
)
