/*
 * Builds the issue-information part of the create-issue form from an
 * IssueInformationSectionUiState, reading every value from its flows and sending every edit or
 * click back through its callbacks. The selected issue type drives the optional parts: the
 * expected resolution date and the earlier-resolution request, with its proposed date and reason.
 * Photos follow a request-then-launch path: the state publishes a capture Uri or a gallery input,
 * effects keyed on those values start the camera or picker, and the launcher results come back
 * through addImageAttachment.
 */
package org.valnoria.fir.ux.issues.create.section

import android.net.Uri
import android.text.format.DateUtils
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.fir.R
import org.valnoria.fir.datasource.database.facility.FacilityEntity
import org.valnoria.fir.datasource.database.issuetype.IssueTypeEntity
import org.valnoria.fir.ui.compose.widgets.CheckboxListItem
import org.valnoria.fir.ui.compose.widgets.ClickableTextField
import org.valnoria.fir.ui.compose.widgets.DatePickerTextField
import org.valnoria.fir.ui.compose.widgets.Header
import org.valnoria.fir.ui.compose.widgets.ImageAttachmentsRow
import java.time.LocalDate
import java.time.ZoneId

@Composable
fun IssueInformationSection(
    state: IssueInformationSectionUiState,
) {
    // Taken here because the date-formatting call inside the ListItem lambda needs a Context.
    val context = LocalContext.current

    val whatIsTheIssueValue = state.whatIsTheIssueFlow.collectAsStateWithLifecycle()
    val describeTheIssueValue = state.describeTheIssueFlow.collectAsStateWithLifecycle()
    val whereIsTheIssueValue = state.whereIsTheIssueFlow.collectAsStateWithLifecycle()
    val issueTypeValue = state.issueTypeFlow.collectAsStateWithLifecycle()
    val selectedFacilityValue = state.selectedFacilityFlow.collectAsStateWithLifecycle()
    val isEarlierResolutionCheckedValue = state.isEarlierResolutionCheckedFlow.collectAsStateWithLifecycle()
    val proposedResolutionDateValue = state.proposedResolutionDateFlow.collectAsStateWithLifecycle()
    val proposedResolutionReasonValue = state.proposedResolutionReasonFlow.collectAsStateWithLifecycle()
    val maxPhotosAllowedValue = state.maxPhotosAllowedFlow.collectAsStateWithLifecycle()
    val imageAttachmentsValue = state.imageAttachmentsFlow.collectAsStateWithLifecycle()

    // Values derived from the issue type. With no type selected, nothing about resolution dates is
    // shown and earlier resolution counts as not allowed.
    val issueType = issueTypeValue.value
    val expectedResolutionDate = issueType?.expectedResolutionDate
    val canRequestEarlierResolution = issueType?.canRequestEarlierResolutionDate ?: false
    // Falls back to today when the issue type or its earliest date is missing. The result becomes
    // the limit passed to the proposed-date picker.
    val earliestCompletionDate = issueType?.earliestProposableCompletionDate?.toLocalDate() ?: LocalDate.now()
    // The label changes once a type is chosen: the issue_type string when a type is set, otherwise
    // the select_issue_type prompt.
    val issueTypeLabel = stringResource(issueType?.let { R.string.issue_type } ?: R.string.select_issue_type)

    val photoCaptureUri = state.photoCaptureUriFlow.collectAsStateWithLifecycle()
    val photoGalleryInput = state.photoGalleryInputFlow.collectAsStateWithLifecycle()

    // TakePicture writes the photo into the Uri it was launched with and reports only success.
    // That is why the result callback re-reads photoCaptureUri instead of receiving a Uri.
    val photoCaptureResult = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { success: Boolean ->
        if (success) {
            photoCaptureUri.value?.let { state.addImageAttachment(it) }
        }
    }
    // GetContent returns null when the user backs out of the picker, so nothing is added in that
    // case.
    val photoGalleryResult = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? -> if (uri != null) state.addImageAttachment(uri) }

    // Start the camera or gallery whenever a new capture / gallery request is published
    LaunchedEffect(photoCaptureUri.value) {
        val uri = photoCaptureUri.value
        if (uri != null) {
            photoCaptureResult.launch(uri)
        }
    }
    LaunchedEffect(photoGalleryInput.value) {
        val input = photoGalleryInput.value
        if (input != null) {
            photoGalleryResult.launch(input)
        }
    }

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Header(stringResource(R.string.issue_information), Modifier.padding(horizontal = 16.dp))

        ReportIssueDayNightTextField(
            value = whatIsTheIssueValue.value,
            label = stringResource(R.string.what_is_the_issue),
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.None),
            maxLength = 250,
            onValueChange = state.setWhatIsTheIssue
        )

        ReportIssueDayNightTextField(
            value = describeTheIssueValue.value,
            label = stringResource(R.string.describe_the_issue),
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.None),
            maxLength = 2000,
            onValueChange = state.setDescribeTheIssue
        )

        ReportIssueDayNightTextField(
            value = whereIsTheIssueValue.value,
            label = stringResource(R.string.where_is_the_issue),
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.None),
            maxLength = 60,
            onValueChange = { state.setWhereIsTheIssue(it) }
        )

        // The issue-type picker appears only after a facility has been selected.
        selectedFacilityValue.value?.let {
            ClickableTextField(
                value = issueType?.localizedIssueTypeName.orEmpty(),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                label = issueTypeLabel,
                onClick = state.onIssueTypeClicked
            )
        }

        // The whole resolution block, including the earlier-resolution controls, depends on the
        // issue type having an expected date.
        expectedResolutionDate?.let {
            ListItem(
                headlineContent = {
                    Text(
                        text = DateUtils.formatDateTime(
                            context,
                            expectedResolutionDate.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                            DateUtils.FORMAT_SHOW_DATE
                        )
                    )
                },
                supportingContent = { Text(stringResource(R.string.expected_resolution_date)) }
            )

            // The checkbox is offered only when the issue type allows it. This is false when no
            // type is selected.
            if (canRequestEarlierResolution) {
                CheckboxListItem(
                    text = stringResource(R.string.resolved_earlier),
                    checked = isEarlierResolutionCheckedValue.value,
                    onCheckedChange = state.onEarlierResolutionDesiredClicked
                )

                // The comparison with true also treats a null checked value as unchecked.
                if (isEarlierResolutionCheckedValue.value == true) {
                    // The date field and the reason field appear only when the state already holds
                    // a proposed date. If that date is null, neither is shown, even when the box
                    // is checked.
                    proposedResolutionDateValue.value?.let {
                        DatePickerTextField(
                            value = it,
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                            limitDate = earliestCompletionDate,
                            label = stringResource(R.string.proposed_completion_date),
                            onDateChanged = state.onProposedResolutionDateChanged
                        )

                        // A null reason is shown as an empty field.
                        ReportIssueDayNightTextField(
                            value = proposedResolutionReasonValue.value ?: "",
                            label = stringResource(R.string.resolve_earlier_reason),
                            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.None),
                            maxLength = 500,
                                            onValueChange = state.onProposedResolutionReasonChanged
                        )
                    }
                }
            }
        }

        // Disabled once the number of attachments reaches the maximum. For example, with a maximum
        // of 3, two photos leave it enabled and a third disables it. The maximum is also formatted
        // into the button text.
        OutlinedButton(
            onClick = state.onAddPhotoClicked,
            modifier = Modifier.padding(16.dp),
            enabled = imageAttachmentsValue.value.size < maxPhotosAllowedValue.value,
            content = { Text(stringResource(R.string.add_photo, maxPhotosAllowedValue.value)) }
        )

        // The row is left out entirely while there are no attachments.
        if (imageAttachmentsValue.value.isNotEmpty()) {
            ImageAttachmentsRow(
                items = imageAttachmentsValue.value,
                onImageClicked = state.onImageClicked,
                onRemoveImageClicked = state.onRemovePhotoClicked
            )
        }
    }
}
