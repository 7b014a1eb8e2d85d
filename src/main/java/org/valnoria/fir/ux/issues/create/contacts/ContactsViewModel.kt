/*
 * Lets the user pick email contacts for a new issue by reading the device's email entries once
 * read-contacts permission is held, filtering them by a search term and keeping a list of chosen
 * chips. The selection starts from the list held in SharedRepository and is written back there
 * only on save. The UI reads and drives all of this through the uiState bundle of flows and
 * callbacks. Going back with unsaved changes opens a dialog that offers to save or discard.
 */
package org.valnoria.fir.ux.issues.create.contacts

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.provider.ContactsContract
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.fir.R
import androidx.compose.ui.res.stringResource
import org.valnoria.fir.analytics.Analytics
import org.valnoria.fir.datasource.repository.issue.SharedRepository
import org.valnoria.fir.ux.issues.create.data.ContactChip
import org.valnoria.mobile.navigation3.ViewModelNavigation3
import org.valnoria.mobile.navigation3.ViewModelNavigation3Impl
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog
import org.valdaza.mobile.commons.flow.stateInDefault

class ContactsViewModel(
    private val analytics: Analytics,
    private val application: Application,
    private val sharedRepository: SharedRepository,
) : ViewModel(), ViewModelNavigation3 by ViewModelNavigation3Impl() {

    /**
     * Cleared whenever a contact is picked, so the full list shows again after each choice.
     */
    private val searchTermFlow = MutableStateFlow("")
    private val selectedContactsFlow = MutableStateFlow<List<ContactChip>>(emptyList())
    /**
     * Checked once at construction; the UI updates it through setHasContactsReadPermission, which
     * makes contactsFlow query again.
     */
    private val hasContactsReadPermissionsFlow =
        MutableStateFlow(application.checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED)
    /**
     * Recomputed each time the permission value changes: granting it runs getContacts, and
     * revoking it yields an empty list.
     */
    private val contactsFlow = hasContactsReadPermissionsFlow.mapLatest {
        if (it) {
            getContacts()
        } else {
            emptyList()
        }
    }
    /**
     * Emits again whenever either the search term or the contact list changes. It holds an empty
     * list until both have a value.
     */
    private val filteredContactsFlow: StateFlow<List<ContactChip>> = searchTermFlow.combine(contactsFlow) { search, contacts ->
        if (search.isBlank()) contacts
        else {
            // A contact matches when its name contains the term, ignoring case, or when its email
            // contains the term and is itself a valid address. For example, "ann" matches a
            // contact named "Anna".
            ArrayList(contacts.filter {
                it.name.contains(search, true) || (it.email.contains(search, true) && EMAIL_REGEX.matches(it.email))
            }).apply {
                // Offer the typed text itself when it is a valid email address
                if (EMAIL_REGEX.matches(search)) {
                    // The typed address becomes the chip's email field, with empty photo and name,
                    // and is added after any matching contacts.
                    add(ContactChip("", search, ""))
                }
            }
        }
    }.stateInDefault(viewModelScope, emptyList())
    /**
     * Null means no dialog is shown.
     */
    private val dialogUiStateFlow = MutableStateFlow<DialogUiState?>(null)

    /**
     * Removing a contact drops only the first chip equal to the given one.
     */
    val uiState = ContactsScreenUiState(
        dialogUiStateFlow = dialogUiStateFlow,
        filterContactsFlow = filteredContactsFlow,
        searchTermFlow = searchTermFlow,
        selectedContactsFlow = selectedContactsFlow,
        setSearchTerm = { searchTermFlow.value = it },
        onContactClicked = ::onContactClicked,
        onContactRemovedClicked = { selectedContactsFlow.value = selectedContactsFlow.value.toMutableList().apply { remove(it) } },
        onSaveClicked = ::onSaveClicked,
        onBackClicked = ::onBackClicked,
        setHasContactsReadPermission = { hasContactsReadPermissionsFlow.value = it }
    )

    init {
        // Assumes the repository holds ContactChip items; the cast is not checked at runtime.
        @Suppress("UNCHECKED_CAST")
        selectedContactsFlow.value = sharedRepository.createIssueOptionalEmailContactsFlow.value as List<ContactChip>
    }

    fun onEvent(event: Lifecycle.Event) {
        when (event) {
            // Posts the screen view again on every resume, not just on first display.
            Lifecycle.Event.ON_RESUME -> {
                analytics.postScreen("Select Email Notifications")
            }

            else -> {}
        }
    }

    /**
     * Publishes the selection before leaving, so the previous screen reads the new list.
     */
    fun onSaveClicked() {
        sharedRepository.createIssueOptionalEmailContactsFlow.value = selectedContactsFlow.value
        popBackStack()
    }

    /**
     * Returns an empty list when the query yields no cursor or no rows. The cursor is closed by
     * use.
     */
    private fun getContacts(): ArrayList<ContactChip> {
        val dataList = ArrayList<ContactChip>()
        application.contentResolver.query(
            ContactsContract.CommonDataKinds.Email.CONTENT_URI,
            PROJECTION,
            SELECTION,
            null,
            SORT_ORDER
        )?.use { cursor ->
            if (cursor.count > 0) {
                while (cursor.moveToNext()) {
                    // Each column read is guarded: a lookup that fails or throws falls back to an
                    // empty string instead of skipping the row.
                    val photoUri = try {
                        val photoUriIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.PHOTO_THUMBNAIL_URI)
                        if (photoUriIndex > 0) cursor.getString(photoUriIndex) else null
                    } catch (e: Exception) {
                        null
                    } ?: ""
                    val email = try {
                        val emailIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA)
                        if (emailIndex > 0) cursor.getString(emailIndex) else null
                    } catch (e: Exception) {
                        null
                    } ?: ""
                    val name = try {
                        val nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DISPLAY_NAME)
                        if (nameIndex > 0) cursor.getString(nameIndex) else null
                    } catch (e: Exception) {
                        null
                    } ?: ""

                    dataList.add(ContactChip(photoUri, email, name))
                }
            }
        }
        return dataList
    }

    /**
     * Adds the chip only if an equal chip is not already selected.
     */
    private fun onContactClicked(contactChip: ContactChip) {
        searchTermFlow.value = ""
        selectedContactsFlow.value =
            selectedContactsFlow.value.toMutableList().apply { if (!contains(contactChip)) add(contactChip) }
    }

    private fun onBackClicked() {
        // An unchanged selection leaves without a prompt; onSaveClicked writes back the same list
        // and pops.
        if (sharedRepository.createIssueOptionalEmailContactsFlow.value == selectedContactsFlow.value) {
            onSaveClicked()
        } else {
            // Confirm saves and leaves, while dismiss leaves without writing, so the repository
            // keeps its earlier list.
            dialogUiStateFlow.showMessageDialog(
                title = { stringResource(R.string.lbl_unsaved_changes_exist) },
                confirmButtonText = { stringResource(R.string.lbl_save) },
                dismissButtonText = { stringResource(R.string.lbl_dont_save) },
                onConfirm = {
                    onSaveClicked()
                },
                onDismiss = {
                    popBackStack()
                }
            )
        }
    }

    companion object {
        /**
         * Anchored to the whole string: dot-separated local atoms, then '@', then one or more
         * dotted domain labels of letters, digits and inner hyphens.
         */
        private val EMAIL_REGEX = """\A(?:[a-zA-Z0-9!#$%&'*+/=?^_`{|}~-]+(?:\.[a-zA-Z0-9!#$%&'*+/=?^_`{|}~-]+)*@(?:[a-zA-Z0-9](?:[a-zA-Z0-9-]*[a-zA-Z0-9])?\.)+[a-zA-Z0-9](?:[a-zA-Z0-9-]*[a-zA-Z0-9])?)\Z""".toRegex()
        /**
         * Limits rows to those with a non-empty email value.
         */
        private const val SELECTION =
            "${ContactsContract.CommonDataKinds.Email.DATA} <> ''"
        /**
         * Rows whose display name has no '@' sort first, then those with one. Within each group,
         * rows sort by name and then by email, with the email compared ignoring case.
         */
        private const val SORT_ORDER = "CASE WHEN ${ContactsContract.CommonDataKinds.Email.DISPLAY_NAME} NOT LIKE '%@%'" +
            " THEN 1 ELSE 2 END, ${ContactsContract.CommonDataKinds.Email.DISPLAY_NAME}, ${ContactsContract.CommonDataKinds.Email.DATA} COLLATE NOCASE"
        /**
         * Columns requested from the email data table. getContacts reads the thumbnail, email and
         * display name from them.
         */
        private val PROJECTION = arrayOf(
            ContactsContract.CommonDataKinds.Email._ID,
            ContactsContract.CommonDataKinds.Email.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Email.PHOTO_THUMBNAIL_URI,
            ContactsContract.CommonDataKinds.Email.CONTACT_ID,
            ContactsContract.CommonDataKinds.Email.DATA,
            ContactsContract.CommonDataKinds.Email.CONTACT_ID
        )
    }
}
