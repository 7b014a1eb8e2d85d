/*
 * Shows a facility section for an issue with a header, the facility name beside a phone button
 * and, when available, the program name.
 */
package org.valnoria.fir.ux.issues.details

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.fir.R
import org.valnoria.fir.datasource.database.issue.IssueDetails
import org.valnoria.fir.ui.compose.widgets.Header

@Composable
fun FacilityDetails(details: IssueDetails, callPhone: (IssueDetails) -> Unit) {
    // When the facility name is null, nothing is drawn, including the program row.
    details.facilityName?.let { facilityName ->
        Header(
            title = stringResource(R.string.facility),
            modifier = Modifier.padding(horizontal = 16.dp),
        )
        // Tapping the phone icon passes the whole details object rather than a number, so the
        // caller decides what to dial.
        ListItem(
            headlineContent = { Text(facilityName) },
            supportingContent = { Text(stringResource(R.string.name)) },
            trailingContent = {
                IconButton(onClick = { callPhone(details) }) { Icon(Icons.Default.Phone, contentDescription = null) }
            }
        )
        // The program row appears only when getProgramName() returns a non-null value.
        details.getProgramName()?.let { programName ->
            ListItem(
                headlineContent = { Text(programName) },
                supportingContent = { Text(stringResource(R.string.program)) },
            )
        }
    }
}
