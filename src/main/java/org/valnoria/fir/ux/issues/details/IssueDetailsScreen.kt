/*
 * Shows the details of a single reported issue as one scrolling page. IssueDetailsScreen reads the
 * view model's UI state once and hands the same state object to IssueDetailsContent,
 * HandleNavigation3 and HandleDialogUiState. IssueDetailsContent collects each of the state's
 * flows into Compose state and builds the page in fixed order: optional banners, information,
 * resolution, description, facility, completion, reporter, change requests, attachments and a help
 * button. Sections tied to nullable fields are left out when their values are absent. Every user
 * action is passed back through a lambda on the state, so the composable holds no logic of its own
 * beyond choosing what to show.
 */
package org.valnoria.fir.ux.issues.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material.icons.outlined.Phone
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import java.time.format.DateTimeFormatter
import org.valnoria.fir.R
import org.valnoria.fir.datasource.database.issue.IssueDetails
import org.valnoria.fir.ui.compose.widgets.AppScaffold
import org.valnoria.fir.ui.compose.widgets.Header
import org.valnoria.fir.ui.compose.widgets.ImageAttachmentsRow
import org.valnoria.fir.ui.compose.widgets.RefreshBox
import org.valnoria.fir.ux.issues.details.banner.CompletionDateChangedBanner
import org.valnoria.fir.ux.issues.details.banner.FeedbackBanner
import org.valnoria.fir.ux.issues.details.banner.OfflineBanner
import org.valnoria.fir.util.DateTimeFormatters
import org.valnoria.mobile.navigation3.navigator.DefaultNavigator
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.navigation3.navigator.HandleNavigation3
import org.valnoria.ldsaccount.ux.pin.requireActivity

/**
 * Renders the page from IssueDetailsUiState alone; onBackClicked is the only callback that does
 * not come from the state. All values come from flows collected with collectAsStateWithLifecycle,
 * so a new emission on any of them recomposes the parts that read it. Fields of issueDetails are
 * read through .value, so each read picks up the latest emitted IssueDetails.
 */
@Composable
internal fun IssueDetailsContent(
    state: IssueDetailsUiState,
    onBackClicked: () -> Unit,
) {
    // The context is captured once per composition and reused for date formatting and for the
    // email, call and address callbacks, which receive it as their first argument.
    val context = LocalContext.current
    val issueDetails = state.issueDetailsFlow.collectAsStateWithLifecycle()
    val imageAttachments = state.imageAttachmentsFlow.collectAsStateWithLifecycle()
    val showFeedbackBanner = state.showFeedbackBannerFlow.collectAsStateWithLifecycle()
    val showOfflineBanner = state.showOfflineBannerFlow.collectAsStateWithLifecycle()
    val showCompletionDateChangedBanner = state.showCompletionDateChangedBannerFlow.collectAsStateWithLifecycle()
    val changeRequests = state.changeRequestsFlow.collectAsStateWithLifecycle()
    val showEditCancellationButton = state.showEditCancellationButtonFlow.collectAsStateWithLifecycle()

    // The scaffold title follows the collected details, so it changes whenever issueDetailsFlow
    // emits a new title. The inner padding the scaffold passes in is applied to RefreshBox below.
    AppScaffold(
        title = issueDetails.value.title,
        onBack = onBackClicked,
    ) { paddingValues ->

        RefreshBox(
            flow = state.isRefreshingFlow,
            onRefresh = state.onRefresh,
            modifier = Modifier.padding(paddingValues),
        ) {
            // The whole page is a single vertically scrolling column, so every section scrolls
            // together rather than any one list scrolling on its own.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The three banners are checked one after another and do not depend on each other.
                // More than one can show at once, stacked in the order feedback, offline,
                // completion date changed.
                if (showFeedbackBanner.value) {
                    FeedbackBanner(
                        onDissatisfiedClicked = state.onDissatisfiedClicked,
                        onSatisfiedClicked = state.onSatisfiedClicked,
                    )
                }

                if (showOfflineBanner.value) {
                    OfflineBanner(
                        onDismissClicked = state.onDismissOfflineBannerClicked,
                    )
                }

                if (showCompletionDateChangedBanner.value) {
                    // The help action here is the same state.onHelpClicked that the help button at
                    // the bottom of the page uses.
                    CompletionDateChangedBanner(
                        onHelpClicked = state.onHelpClicked,
                        onDismissClicked = state.onDismissCompletionDateChangedBannerClicked,
                    )
                }

                Header(stringResource(R.string.information), modifier = Modifier.padding(horizontal = 16.dp))

                // The creation date row is shown only when created is non-null. Otherwise the
                // Information section starts with the status row.
                issueDetails.value.created?.let { created ->
                    ListItem(
                        headlineContent = {
                            Text(DateTimeFormatters.formatDayMonthYear(context, created))
                        },
                        supportingContent = { Text(stringResource(R.string.date_created)) },
                    )
                }
                // The status row is always shown. A null statusText gives an empty headline under
                // the status label instead of hiding the row.
                ListItem(
                    headlineContent = { Text(issueDetails.value.statusText.orEmpty()) },
                    supportingContent = { Text(stringResource(R.string.status)) },
                )
                // The issue number row appears only when issueId is non-null, and the id is
                // inserted into the issue_number_display string.
                issueDetails.value.issueId?.let { issueId ->
                    ListItem(
                        headlineContent = { Text(stringResource(R.string.issue_number_display, issueId)) },
                        supportingContent = { Text(stringResource(R.string.issue_number)) },
                    )
                }
                // The edit-or-cancel button depends only on its own flow, not on any field of the
                // issue details.
                if (showEditCancellationButton.value) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                    ) {
                        OutlinedButton(
                            onClick = state.onRequestEditOrCancelClicked,
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(24.dp),
                        ) {
                            // Kotlin's uppercase() converts with locale-invariant rules, not the
                            // device locale.
                            Text(stringResource(R.string.edit_or_cancel_request).uppercase())
                        }
                    }
                }

                val resolution = issueDetails.value.resolution
                val actualResolution = issueDetails.value.actualResolution
                // The Resolution header is drawn when at least one of the two values is set. For
                // example, a null resolution with a set actualResolution gives the header followed
                // by only the resolution date row.
                if (resolution != null || actualResolution != null) {
                    Header(stringResource(R.string.resolution), modifier = Modifier.padding(horizontal = 16.dp))
                    resolution?.let {
                        ListItem(
                            headlineContent = { Text(it) },
                            supportingContent = { Text(stringResource(R.string.resolution)) },
                        )
                    }
                    actualResolution?.let {
                        ListItem(
                            headlineContent = { Text(DateTimeFormatters.formatDayMonthYear(context, it)) },
                            supportingContent = { Text(stringResource(R.string.resolution_date)) },
                        )
                    }
                }

                Header(stringResource(R.string.description), modifier = Modifier.padding(horizontal = 16.dp))

                // reportedByName is shown twice: here labelled as the originator, and again in the
                // Reported by section with the contact buttons.
                ListItem(
                    headlineContent = { Text(issueDetails.value.reportedByName) },
                    supportingContent = { Text(stringResource(R.string.originator)) },
                )
                // A null typeText shows an empty headline, and the row stays in place.
                ListItem(
                    headlineContent = { Text(issueDetails.value.typeText.orEmpty()) },
                    supportingContent = { Text(stringResource(R.string.facility_type)) },
                )
                ListItem(
                    headlineContent = { Text(issueDetails.value.description) },
                    supportingContent = { Text(stringResource(R.string.description)) },
                )

                // The lambda is remembered against state and context so FacilityDetails receives
                // the same callback instance across recompositions. A new instance would be
                // created only when either key changes. The facility's button opens its address
                // on the map.
                FacilityDetails(
                    details = issueDetails.value,
                    callPhone = remember(state, context) {
                        { details: IssueDetails ->
                            state.onAddressClicked(context, details.address)
                        }
                    },
                )

                // The three completion values are read into locals so the header check and the
                // rows below use the same snapshot of the details.
                val expectedCompletionDate = issueDetails.value.expectedCompletionDate
                val requestedCompletionDate = issueDetails.value.requestedCompletionDate
                val requestedCompletionDateExplanation = issueDetails.value.requestedCompletionDateExplanation
                // The Completion header needs any one of the three values. Each row below is then
                // added only for its own non-null value, so a section can hold one, two or three
                // rows.
                if (expectedCompletionDate != null || requestedCompletionDate != null || requestedCompletionDateExplanation != null) {
                    Header(stringResource(R.string.completion), modifier = Modifier.padding(horizontal = 16.dp))
                    expectedCompletionDate?.let {
                        ListItem(
                            headlineContent = { Text(DateTimeFormatters.formatDayMonthYear(context, it)) },
                            supportingContent = { Text(stringResource(R.string.expected_completion_date)) },
                        )
                    }
                    requestedCompletionDate?.let {
                        ListItem(
                            headlineContent = { Text(DateTimeFormatters.formatDayMonthYear(context, it)) },
                            supportingContent = { Text(stringResource(R.string.requested_completion_date)) },
                        )
                    }
                    requestedCompletionDateExplanation?.let {
                        ListItem(
                            headlineContent = { Text(it) },
                            supportingContent = { Text(stringResource(R.string.requested_completion_date_explanation)) },
                        )
                    }
                }

                Header(stringResource(R.string.reported_by), modifier = Modifier.padding(horizontal = 16.dp))

                ListItem(
                    headlineContent = { Text(issueDetails.value.reportedByName) },
                    supportingContent = { Text(stringResource(R.string.name)) },
                    trailingContent = {
                        Row {
                            // The email and phone are read from issueDetails.value inside the
                            // click lambdas, so a click uses the details current at that moment
                            // rather than those at the last composition.
                            IconButton(
                                onClick = {
                                    state.onEmailClicked(context, issueDetails.value.reportedByEmail)
                                },
                            ) {
                                Icon(Icons.Outlined.Email, contentDescription = stringResource(R.string.email))
                            }
                            IconButton(
                                onClick = {
                                    state.onCallClicked(context, issueDetails.value.reportedByPhone)
                                },
                            ) {
                                Icon(Icons.Outlined.Phone, contentDescription = stringResource(R.string.call))
                            }
                        }
                    }
                )

                // The previous change requests section, header included, is left out entirely when
                // the list is empty.
                if (changeRequests.value.isNotEmpty()) {
                    Header(stringResource(R.string.change_requests_previous), modifier = Modifier.padding(horizontal = 16.dp))

                    // Each created date is formatted with a full month name, a two-digit day and a
                    // four-digit year, with the month name in the default locale. A null
                    // createdDate leaves the trailing slot empty.
                    changeRequests.value.forEach { changeRequest ->
                        val createdDate = changeRequest.createdDate?.format(DateTimeFormatter.ofPattern("MMMM dd, yyyy"))
                        ListItem(
                            headlineContent = {
                                Text(
                                    stringResource(
                                        when (changeRequest.status) {
                                            // APPROVED and DENIED each pick their own string.
                                            // Every other status value goes to the pending string.
                                            // The reference id fills the placeholder, and a
                                            // missing id gives an empty string.
                                            IssueAssignmentStatusType.APPROVED -> R.string.approved_with_placeholder
                                            IssueAssignmentStatusType.DENIED -> R.string.denied_with_placeholder
                                            else -> R.string.pending_with_placeholder
                                        },
                                        changeRequest.referenceId.orEmpty(),
                                    ),
                                )
                            },
                            trailingContent = {
                                createdDate?.let {
                                    Text(it)
                                }
                            }
                        )
                    }
                }

                // The attachments row is omitted when there are no images. Clicks are passed
                // straight to state.onImageClicked.
                if (imageAttachments.value.isNotEmpty()) {
                    ImageAttachmentsRow(
                        items = imageAttachments.value,
                        onImageClicked = state.onImageClicked,
                    )
                }

                // The help button always closes the page, whatever else is shown above it.
                Box(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                    TextButton(
                        onClick = state.onHelpClicked,
                        modifier = Modifier
                            .background(
                                MaterialTheme.colorScheme.primary,
                                shape = RoundedCornerShape(24.dp),
                            )
                            .fillMaxWidth()
                    ) {
                        Text(stringResource(R.string.help_me_with_this_issue).uppercase())
                    }
                }

            }
        }
    }
}

/**
 * Entry composable that wires the view model to the page, to navigation and to dialogs.
 * requireActivity is called with the current context before anything else, and its result is not
 * kept.
 */
@Composable
internal fun IssueDetailsScreen(
    navigator: DefaultNavigator,
    model: IssueDetailsViewModel,
) {
    requireActivity(LocalContext.current)

    // uiState is read once here, and that same object drives the content, the navigation handling
    // and the dialog flow below.
    val state = model.uiState

    IssueDetailsContent(
        state = state,
        onBackClicked = { navigator.pop(null) },
    )

    // HandleNavigation3 receives both the model and the navigator, so navigation requests from the
    // model are handled outside IssueDetailsContent.
    HandleNavigation3(model, navigator)

    // Dialogs come from the state's dialogUiStateFlow and are handled beside the content rather
    // than inside its scrolling column.
    HandleDialogUiState(state.dialogUiStateFlow)
}
