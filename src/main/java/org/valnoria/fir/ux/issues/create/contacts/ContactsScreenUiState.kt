package org.valnoria.fir.ux.issues.create.contacts

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.fir.ux.issues.create.data.ContactChip
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * Screen state is held in flows, and user events are passed back through callbacks; the screen
 * reports the contacts permission's changes through the permission setter.
 */
data class ContactsScreenUiState(
    val dialogUiStateFlow: StateFlow<DialogUiState?>,
    val filterContactsFlow: StateFlow<List<ContactChip>>,
    val searchTermFlow: StateFlow<String>,
    val selectedContactsFlow: StateFlow<List<ContactChip>>,

    val setSearchTerm: (String) -> Unit,
    val onContactClicked: (ContactChip) -> Unit,
    val onContactRemovedClicked: (ContactChip) -> Unit,
    val onSaveClicked: () -> Unit,
    val onBackClicked: () -> Unit,

    val setHasContactsReadPermission: (Boolean) -> Unit,
)
