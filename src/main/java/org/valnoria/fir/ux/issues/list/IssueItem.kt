/*
 * Compose pieces for the issue list: a clickable row for each issue and the button for reporting a
 * new one. The row passes the issue's uuid back through onIssueClicked. The button's click goes
 * straight to the list state's onCreateNewIssueClicked, so neither piece keeps any state of its
 * own.
 */
package org.valnoria.fir.ux.issues.list

import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import org.valnoria.fir.R
import org.valnoria.fir.datasource.database.issue.IssueFacilityItem
import org.valnoria.fir.model.maintenance.MaintenanceModeBannerState

/**
 * One issue row: observed date, title, facility and address; "Mine" marks the user's own issues.
 */
@Composable
fun IssueItem(
    issue: IssueFacilityItem,
    onIssueClicked: (String) -> Unit,
) {
    // Facility name and address are each optional, and listOfNotNull drops whichever is null. A
    // row with only an address shows one line, and a row with neither shows empty supporting text.
    // The date uses the default locale's medium style.
    ListItem(
        overlineContent = { Text(issue.observed.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))) },
        headlineContent = { Text(issue.title) },
        supportingContent = { Text(listOfNotNull(issue.name, issue.address).joinToString("\n")) },
        trailingContent = if (issue.createdByCurrentUser) { { Text(stringResource(R.string.mine)) } } else null,
        modifier = Modifier.clickable { onIssueClicked(issue.uuid) },
    )
}

/**
 * The button that starts a new issue; it is hidden while maintenance is in progress.
 */
@Composable
fun issueItemSnackbar(state: IssueListUiState, maintenanceModeBannerState: State<MaintenanceModeBannerState>) {
    // Every banner state other than InProgress shows the button.
    if (maintenanceModeBannerState.value != MaintenanceModeBannerState.InProgress) {
        ExtendedFloatingActionButton(
            text = { Text(stringResource(R.string.report_issue)) },
            icon = { Icon(Icons.Filled.Add, contentDescription = null) },
            onClick = state.onCreateNewIssueClicked,
        )
    }
}
