package org.valnoria.fir.ux.issues.create.contacts

import kotlinx.coroutines.flow.StateFlow

/**
 * Screen state is held in flows, and user events are passed back through callbacks; the permission
 * setter is private, so only this class can call it.
 */
data class ContactsScreenUiState(
    val dialogUiStateFlow: StateFlow<*>,
    val filterContactsFlow: StateFlow<*>,
    val searchTermFlow: StateFlow<*>,
    val selectedContactsFlow: StateFlow<*>,

    val setSearchTerm: (String) -> Unit,
    val onContactClicked: Function1<*, Unit>,
    val onContactRemovedClicked: Function1<*, Unit>,
    val onSaveClicked: () -> Unit,
    val onBackClicked: () -> Unit,

    private val setHasContactsReadPermission: (Boolean) -> Unit,
)
