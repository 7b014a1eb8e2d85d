package org.valnoria.fir.ux.issues.create.contacts

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.fir.ux.issues.create.data.ContactChip
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * Screen state is held in flows, and user events are passed back through callbacks; the permission
 * setter is private, so only this class can call it.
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

    private val setHasContactsReadPermission: (Boolean) -> Unit,
)
