/*
 * Builds the issue-reporting form screen and the modal bottom sheet that sits over it.
 * IssueCreateScreen reads the view model's uiState, hands it to IssueCreateContent, and also
 * composes the navigation and dialog handlers for that model. IssueCreateContent collects
 * bottomSheetUiStateFlow: a non-null value opens the sheet, and the sheet's content is picked by
 * that value's type. Each sheet option calls its callback on that value and then hides the sheet.
 * Every move to Hidden calls clearBottomSheetUiState, so the flow is reset however the sheet
 * closes.
 */
package org.valnoria.fir.ux.issues.create

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Photo
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import org.valnoria.fir.R
import org.valnoria.fir.ui.compose.widgets.AppScaffold
import org.valnoria.fir.ui.compose.widgets.MaintenanceBanner
import org.valnoria.fir.ux.issues.create.bottomsheet.IssueTypeBottomSheetContent
import org.valnoria.fir.ux.issues.create.bottomsheet.ProgramNameBottomSheetContent
import org.valnoria.fir.ux.issues.create.section.FacilitySection
import org.valnoria.fir.ux.issues.create.section.IssueInformationSection
import org.valnoria.fir.ux.issues.create.section.OptionalNotificationsSection
import org.valnoria.fir.ux.issues.create.section.ReportedBySection
import org.valnoria.mobile.navigation3.navigator.DefaultNavigator
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenu
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.navigation3.navigator.HandleNavigation3

/**
 * The opt-in is needed because ModalBottomSheet, SheetValue and rememberModalBottomSheetState are
 * marked experimental in Material 3.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
internal fun IssueCreateContent(
    state: IssueCreateScreenUiState,
    onBack: () -> Unit = {},
) {
    val scope = rememberCoroutineScope()
    val bottomSheetUiState by state.bottomSheetUiStateFlow.collectAsStateWithLifecycle()
    // confirmValueChange always returns true, so no sheet transition is ever blocked. It is used
    // only to see the move to Hidden, whether from a swipe, a scrim tap or hideBottomSheet, and
    // then pass the current sheet value to clearBottomSheetUiState.
    val sheetState = rememberModalBottomSheetState(
        confirmValueChange = { sheetValue: SheetValue ->
            when (sheetValue) {
                SheetValue.Hidden -> state.clearBottomSheetUiState(bottomSheetUiState)
                else -> Unit
            }
            true
        },
    )

    // SheetState.hide suspends, and the click handlers that call this are not coroutines, so the
    // hide runs in the scope remembered for this composition.
    fun hideBottomSheet() {
        scope.launch { sheetState.hide() }
    }

    // Keyed on the sheet value, so each new non-null value restarts the effect and opens the
    // sheet. A change to null does nothing here, because closing is left to hideBottomSheet and
    // user dismissal.
    LaunchedEffect(bottomSheetUiState) {
        if (bottomSheetUiState != null) {
            sheetState.show()
        }
    }

    // The sheet is composed only while sheetState reports it visible, so it leaves composition
    // once the hide animation has finished.
    if (sheetState.isVisible) {
        // onDismissRequest is empty because the Hidden branch of confirmValueChange already clears
        // the sheet state on dismissal.
        ModalBottomSheet(
            onDismissRequest = {},
            sheetState = sheetState,
            content = {
                when (bottomSheetUiState) {
                    is AddImageBottomSheetUiState -> {
                        // Kotlin cannot smart-cast a delegated property, so each branch casts
                        // bottomSheetUiState again before calling its callback.
                        ListItem(
                            leadingContent = { Icon(Icons.Filled.PhotoCamera, contentDescription = null) },
                            headlineContent = { Text(stringResource(R.string.camera)) },
                            modifier = Modifier.clickable {
                                (bottomSheetUiState as AddImageBottomSheetUiState).onCameraClicked()
                                // The callback runs before the hide starts, so the selection is
                                // delivered before the Hidden transition clears the state.
                                hideBottomSheet()
                            },
                        )

                        ListItem(
                            leadingContent = { Icon(Icons.Filled.Photo, contentDescription = null) },
                            headlineContent = { Text(stringResource(R.string.photos)) },
                            modifier = Modifier.clickable {
                                (bottomSheetUiState as AddImageBottomSheetUiState).onPhotosClicked()
                                hideBottomSheet()
                            },
                        )
                    }
                    is IssueTypeBottomSheetUiState -> IssueTypeBottomSheetContent(state.issueTypesFlow) {
                        (bottomSheetUiState as IssueTypeBottomSheetUiState).onIssueTypeSelected(it)
                        // After an issue type is chosen, the sheet closes in the same way as the
                        // image options.
                        hideBottomSheet()
                    }
                    is ProgramNameBottomSheetUiState -> ProgramNameBottomSheetContent((bottomSheetUiState as ProgramNameBottomSheetUiState).facilitySpaces) {
                        (bottomSheetUiState as ProgramNameBottomSheetUiState).onFacilitySpaceSelected(it)
                        // The facility-space list comes from the sheet value itself, while issue
                        // types come from a flow on the screen state.
                        hideBottomSheet()
                    }
                    else -> {}
                }
            },
        )
    }

    // imePadding keeps the scaffold, including the bottom Submit button, above the on-screen
    // keyboard.
    AppScaffold(
        title = stringResource(R.string.report_issue),
        modifier = Modifier.imePadding(),
        onBack = onBack,
        actions = {
            AppBarMenu(
                menuItems = listOf(
                    AppBarMenuItem.Text({ stringResource(R.string.help) }, state.onHelpClicked)
                )
            )
        },
        bottomBar = {
            Button(
                onClick = state.onSubmitIssueClicked,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
            ) {
                Text(stringResource(R.string.submit))
            }
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The banner and the four sections are stacked in one scrolling column, so their
                // order here is the order shown on screen.
                MaintenanceBanner(
                    mainUiStateFlow = state.maintenanceModeBannerStateFlow,
                )

                ReportedBySection(state.reportedBySectionUiState)

                FacilitySection(state.facilitySectionUiState)

                IssueInformationSection(state.issueInformationSectionUiState)

                OptionalNotificationsSection(state.optionalNotificationsSectionUiState)
            }
        },
    )
}

@Composable
fun IssueCreateScreen(
    navigator: DefaultNavigator,
    model: IssueCreateViewModel,
) {
    // One uiState object feeds both the content and the dialog handler below.
    val state = model.uiState
    IssueCreateContent(
        state = state,
        onBack = { navigator.pop(null) },
    )
    // These handlers are composed next to the content, so the model's navigation and dialog state
    // are handled for as long as this screen is in composition.
    HandleNavigation3(model, navigator)
    HandleDialogUiState(state.dialogUiStateFlow)
}
