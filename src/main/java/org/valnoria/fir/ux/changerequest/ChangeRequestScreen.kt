/*
 * Renders a change-request form with a reason text field, a request-type dropdown, read-only issue
 * details and a submit button. ChangeRequestContent reads everything from ChangeRequestUiState
 * flows and sends user edits back through that state's callbacks, so it holds no form state of its
 * own. ChangeRequestScreen passes the view model's uiState in, maps back to a navigator pop, and
 * hands the model and navigator to HandleNavigation3. Each change to the reason text triggers an
 * animated scroll toward the bottom of the form.
 */
package org.valnoria.fir.ux.changerequest

import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.fir.R
import org.valnoria.fir.datasource.database.changerequest.ChangeRequestType
import org.valnoria.fir.ui.compose.widgets.AppScaffold
import org.valnoria.fir.ui.compose.widgets.FilterDropdownMenu
import org.valnoria.mobile.navigation3.navigator.DefaultNavigator
import org.valnoria.mobile.navigation3.navigator.HandleNavigation3

@Composable
fun ChangeRequestContent(
    state: ChangeRequestUiState,
    navigateBack: () -> Unit = {},
) {
    // Lifecycle-aware collection, so every emission from these flows recomposes the form.
    val reason by state.reasonFlow.collectAsStateWithLifecycle()
    val selectedRequestType by state.selectedRequestTypeFlow.collectAsStateWithLifecycle()
    val requestTypes by state.requestTypesFlow.collectAsStateWithLifecycle()
    val issue by state.issueDetailsFlow.collectAsStateWithLifecycle()

    // Both values must be non-blank, so a reason of only spaces or an empty selected value keeps
    // submit disabled.
    val enableFinishButton = selectedRequestType.selectedValue.isNotBlank() && reason.isNotBlank()

    // Re-derived from the selected option's id on every recomposition; it sets the label of the
    // first details section.
    val type = ChangeRequestType.fromId(selectedRequestType.id)

    val scrollState = rememberScrollState()
    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    // Converts 128dp to pixels, e.g. 256 px at density 2.0, the same height as the bottom spacer.
    val descriptionPadding = with(LocalDensity.current) { 128.dp.toPx() }.toInt()

    // Restarts on every change to reason, so typing keeps pulling the view toward the end.
    LaunchedEffect(key1 = reason) {
        coroutineScope.launch {
            // Scroll towards the end, stopping descriptionPadding short of the bottom
            val targetOffset = (scrollState.maxValue - descriptionPadding).takeIf { it >= 0 } ?: 0
            // animateScrollBy takes a delta rather than a position, so at value 800 and target 744
            // it scrolls by -56.
            scrollState.animateScrollBy(
                value = (targetOffset - scrollState.value).toFloat(),
                animationSpec = SpringSpec(),
            )
        }
    }

    AppScaffold(
        title = stringResource(R.string.change_request_edit_or_cancellation),
        navigationIcon = Icons.Default.Close,
        onBack = navigateBack
    ) {
        // Shares scrollState with the effect above, which is what lets it move this column.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState),
        ) {
            TextField(
                value = reason,
                onValueChange = state.onReasonChanged,
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text(stringResource(R.string.issue_reason)) },
            )

            Spacer(modifier = Modifier.height(12.dp))

            FilterDropdownMenu(
                selectedOption = selectedRequestType,
                mapOptionToText = { type ->
                    stringResource(ChangeRequestType.fromId(type.id).textResId)
                },
                dropdownOptions = requestTypes,
                onSelectedOptionChanged = state.onRequestTypeSelected
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = stringResource(R.string.change_request_report_issue),
                style = MaterialTheme.typography.bodyLarge,
            )

            // Title follows the currently selected request type, so it changes when the dropdown
            // selection changes.
            Section(title = stringResource(type.requestedForLabelResId)) {
                Text(text = issue.description)
            }

            Section(title = stringResource(R.string.change_request_reporter)) {
                Text(text = issue.reportedByName)
            }

            Section(title = stringResource(R.string.phone_number)) {
                Text(text = issue.reportedByPhone)
            }

            Section(title = stringResource(R.string.email_address)) {
                Text(text = issue.reportedByEmail)
            }

            // Enabled only under the enableFinishButton rule.
            Button(onClick = state.onSubmitClicked, enabled = enableFinishButton) {
                Text(stringResource(R.string.btn_submit))
            }

            // Matches descriptionPadding, so the auto-scroll target puts the viewport's bottom
            // edge at this spacer's top.
            Spacer(modifier = Modifier.height(128.dp))
        }
    }
}

@Composable
fun ChangeRequestScreen(
    navigator: DefaultNavigator,
    model: ChangeRequestViewModel,
) {
    // Back navigation pops the navigator with null.
    ChangeRequestContent(model.uiState, navigateBack = { navigator.pop(null) })

    HandleNavigation3(model, navigator)
}

@Composable
private fun Section(title: String, content: @Composable () -> Unit) {
    Column(modifier = Modifier.padding(top = 12.dp)) {
        Text(text = title, style = MaterialTheme.typography.titleSmall)
        content()
    }
}
