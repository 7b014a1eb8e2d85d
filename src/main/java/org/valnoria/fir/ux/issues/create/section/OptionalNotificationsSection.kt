/*
 * Renders the contacts picked for optional email notifications as removable chips under a header
 * with an add action. All data and behaviour come from the passed state: chips are read from its
 * StateFlow, and both kinds of tap are handed to its callbacks. The composable holds no state of
 * its own and redraws only when the flow emits a new list.
 */
package org.valnoria.fir.ux.issues.create.section

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.InputChip
import androidx.compose.material3.InputChipDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import org.valnoria.fir.R
import org.valnoria.fir.ui.compose.widgets.Header

@Composable
fun OptionalNotificationsSection(
    state: OptionalNotificationsSectionUiState
) {
    // The flow's current value is used as the initial state, so the first frame shows the existing
    // chips. Collection pauses while the lifecycle is below STARTED.
    val contactsChipSet by state.contactsChipFlow.collectAsStateWithLifecycle()
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The trailing text only calls onAddClicked; what gets added is left to the caller.
        Header(
            title = stringResource(R.string.optional_email_notifications),
            trailingContent = {
                Text(
                    text = stringResource(R.string.add),
                    modifier = Modifier.clickable { state.onAddClicked() },
                    color = MaterialTheme.colorScheme.primary,
                )
            },
        )
        // Chips wrap onto further rows when they overflow the width; an empty list leaves only the
        // vertical padding.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            modifier = Modifier.padding(vertical = 16.dp),
        ) {
            // A tap anywhere on a chip calls the remove callback with that contact, since the
            // cancel icon has no click handler of its own; selected = true draws every chip in the
            // selected style.
            contactsChipSet.forEach { contact ->
                InputChip(
                    onClick = {
                        state.onRemoveOptionNotificationClicked.invoke(contact)
                    },
                    label = { Text(contact.name) },
                    selected = true,
                    avatar = {
                        Icon(
                            imageVector = Icons.Default.Person,
                            contentDescription = "Person",
                            modifier = Modifier.size(InputChipDefaults.AvatarSize)
                        )
                    },
                    trailingIcon = {
                        Icon(
                            modifier = Modifier.size(InputChipDefaults.IconSize),
                            imageVector = Icons.Default.Cancel,
                            contentDescription = "Remove"
                        )
                    }
                )
            }
        }
    }
}
