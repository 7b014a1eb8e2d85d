/*
 * Bundles the chip list flow with the add and remove callbacks that OptionalNotificationsSection
 * reads and invokes.
 */
package org.valnoria.fir.ux.issues.create.section

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.fir.ux.issues.create.data.ContactChip

data class OptionalNotificationsSectionUiState(
    val contactsChipFlow: StateFlow<List<ContactChip>>,
    val onAddClicked: () -> Unit,
    val onRemoveOptionNotificationClicked: (ContactChip) -> Unit,
)
