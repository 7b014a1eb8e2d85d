package org.valnoria.fir.ux.issues.details.requesthelp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.fir.R
import org.valnoria.fir.datasource.database.issue.IssueDetails
import org.valnoria.fir.ui.compose.widgets.AppDayNightTextField
import org.valnoria.fir.ui.compose.widgets.DropdownList
import org.valnoria.fir.ui.compose.widgets.DropdownOption
import org.valnoria.fir.ui.compose.widgets.Header
import org.valnoria.fir.ux.changerequest.IssueReportedByEmail
import org.valnoria.fir.ux.changerequest.IssueReportedByName
import org.valnoria.fir.ux.changerequest.IssueReportedByPhone
import org.valnoria.fir.ux.changerequest.IssueTitle
import org.valnoria.fir.ux.issues.details.IssueCardHeaderRow

@Composable
internal fun HelpForm(
    state: RequestHelpScreenUiState,
    issueDetails: State<IssueDetails>,
    preferredContactMethod: State<DropdownOption>,
    contactMethodOptions: State<List<DropdownOption>>,
    additionalContext: State<String>,
    padding: PaddingValues,
) {
    Column(
        modifier = Modifier
            .padding(padding)
            .imePadding()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Header(
            title = stringResource(R.string.request_help_issue_details),
            modifier = Modifier.padding(start = 16.dp, end = 16.dp)
        )
        // The issue number row is omitted when issueId is null. The title and reporter name rows
        // are always shown.
        issueDetails.value.issueId?.let {
            ListItem(
                headlineContent = { IssueCardHeaderRow(it) },
                overlineContent = { Text(stringResource(R.string.issue_number)) }
            )
        }
        ListItem(
            headlineContent = { IssueTitle(issueDetails.value) },
            overlineContent = { Text(stringResource(R.string.title)) }
        )
        Header(
            title = stringResource(R.string.reported_by),
            modifier = Modifier.padding(start = 16.dp, end = 16.dp)
        )
        ListItem(
            headlineContent = { IssueReportedByName(issueDetails.value) },
            overlineContent = { Text(stringResource(R.string.name)) }
        )
        // Phone and email rows are hidden when the value is blank, including whitespace-only
        // values.
        if (issueDetails.value.reportedByPhone.isNotBlank()) {
            ListItem(
                headlineContent = { IssueReportedByPhone(issueDetails.value) },
                overlineContent = { Text(stringResource(R.string.phone)) }
            )
        }
        if (issueDetails.value.reportedByEmail.isNotBlank()) {
            ListItem(
                headlineContent = { IssueReportedByEmail(issueDetails.value) },
                overlineContent = { Text(stringResource(R.string.email)) }
            )
        }

        Header(
            title = stringResource(R.string.request_help_contact_method),
            modifier = Modifier.padding(start = 16.dp, end = 16.dp)
        )
        DropdownList(
            label = stringResource(R.string.request_help_preferred),
            options = contactMethodOptions.value,
            errorText = stringResource(R.string.error_required),
            onSelectionChanged = state.onPreferredContactMethodChanged,
            selectedValue = preferredContactMethod.value.selectedValue
        )

        // The free-text contact field appears only when the chosen option equals the last option
        // in the list. An empty options list gives null here, so the field never shows. Reordering
        // the options changes which choice opens this field.
        if (preferredContactMethod.value == contactMethodOptions.value.lastOrNull()) {
            // The flow is collected inside the branch, so collection runs only while the field is
            // on screen.
            val otherContactMethod by state.otherContactMethodFlow.collectAsStateWithLifecycle()
            AppDayNightTextField(
                value = otherContactMethod,
                onValueChange = state.onOtherContactMethodChanged,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                label = { Text(stringResource(R.string.request_help_other_contact_method)) },
                error = stringResource(R.string.error_required).takeIf { otherContactMethod.isBlank() },
                maxLength = 500
            )
        }

        Header(
            title = stringResource(R.string.request_help_additional_context),
            modifier = Modifier.padding(start = 16.dp, end = 16.dp)
        )
        AppDayNightTextField(
            value = additionalContext.value,
            onValueChange = state.onAdditionalContextChanged,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            label = { Text(stringResource(R.string.request_help_additional_context_hint)) },
            maxLength = 2000
        )
    }
}

/**
 * The app bar's save action.
 */
@Composable
fun AppSaveButton(onClick: () -> Unit) {
    TextButton(onClick = onClick) { Text(stringResource(R.string.save)) }
}
