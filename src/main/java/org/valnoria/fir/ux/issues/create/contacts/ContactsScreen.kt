/*
 * Renders a contact picker with three parts: a contacts-permission banner, a wrapping row of
 * selected contacts followed by a search field, and a scrolling list of filtered contacts.
 * ContactsScreen reads the UI state from ContactsViewModel and passes it to ContactsContent.
 * ContactsContent collects three flows from that state and sends row taps, chip taps, typed text
 * and the permission result back through the state's callbacks. Navigation, lifecycle events and
 * dialogs are wired to the same model and state.
 */
package org.valnoria.fir.ux.issues.create.contacts

import android.Manifest
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.permissions.PermissionStatus
import org.valnoria.fir.R
import org.valnoria.fir.ui.compose.widgets.AppScaffold
import org.valnoria.fir.ui.compose.widgets.PermissionBanner
import org.valnoria.mobile.navigation3.navigator.DefaultNavigator
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.navigation3.navigator.HandleNavigation3
import org.valnoria.fir.ui.compose.HandleLifecycle
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.InputChip
import androidx.compose.material3.TextField
import org.valnoria.fir.ux.issues.create.data.ContactChip

/**
 * Opens this app's page in system settings. FLAG_ACTIVITY_NEW_TASK lets the activity start from a
 * Context that is not an Activity.
 */
private fun Context.launchAppSettings() =
    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

/** The selected contacts as chips (a tap removes one), then the search field. */
@Composable
private fun FlowRowScope.SearchContactChips(searchTerm: String, selected: List<ContactChip>, onRemove: (ContactChip) -> Unit, onChange: (String) -> Unit) {
    // Chips come before the field, so FlowRow wraps the search field after the last chip.
    selected.forEach { chip -> InputChip(selected = true, onClick = { onRemove(chip) }, label = { Text(chip.primaryText) }) }
    // The field shows only searchTerm, so typed text appears once onChange updates the flow and it
    // is collected again.
    TextField(value = searchTerm, onValueChange = onChange, singleLine = true)
}

/**
 * The opt-in is required because the permission status types come from an experimental API.
 */
@OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)
@Composable
fun ContactsContent(state: ContactsScreenUiState) {
    // Each flow is collected only while the lifecycle is at least STARTED. A new value recomposes
    // only the readers of that value.
    val filterContacts by state.filterContactsFlow.collectAsStateWithLifecycle()
    val searchTerm by state.searchTermFlow.collectAsStateWithLifecycle()
    val selectedContacts by state.selectedContactsFlow.collectAsStateWithLifecycle()
    val inspectionMode = LocalInspectionMode.current
    val context = LocalContext.current

    AppScaffold(
        title = stringResource(R.string.fragment_select_contacts_title),
        onBack = state.onBackClicked,
    ) { paddingValues ->
        Column(
            modifier = Modifier.padding(paddingValues = paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The permission banner is skipped in previews
            if (!inspectionMode) {
                // Only PermissionStatus.Granted becomes true. Every denied status becomes false.
                PermissionBanner(
                    text = stringResource(R.string.contact_rational_content),
                    permission = Manifest.permission.READ_CONTACTS,
                    onClick = remember(context) {
                        { context.launchAppSettings() }
                    },
                    onPermissionStatusChanged = { state.setHasContactsReadPermission(it == PermissionStatus.Granted) },
                )
            }

            Column {
                FlowRow(
                    modifier = Modifier.padding(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    content = { SearchContactChips(searchTerm, selectedContacts, state.onContactRemovedClicked, state.setSearchTerm) },
                )

                // weight(1f) gives the list the height left below the chip row, so the list
                // scrolls instead of pushing content off screen.
                LazyColumn(Modifier.weight(1f)) {
                    items(filterContacts) { chip ->
                        val onContactClicked = remember(state, chip) {
                            { state.onContactClicked(chip) }
                        }

                        // When secondaryText is null, supportingContent is null, so the row shows
                        // only the headline.
                        ListItem(
                            headlineContent = { Text(chip.primaryText) },
                            modifier = Modifier.clickable(onClick = onContactClicked),
                            supportingContent = chip.secondaryText?.let { { Text(it) } },
                            leadingContent = chip.leadingIcon(modifier = Modifier.size(40.dp)),
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun ContactsScreen(navigator: DefaultNavigator, model: ContactsViewModel) {
    // The same state object drives the content and the dialog handling.
    val state = model.uiState
    ContactsContent(state)
    HandleNavigation3(model, navigator)
    // The first lambda argument is ignored. Each lifecycle event goes to model.onEvent, and the
    // lambda is rebuilt only when model changes.
    HandleLifecycle(remember(model) { { _, event -> model.onEvent(event) } })
    HandleDialogUiState(state.dialogUiStateFlow)
}
