/*
 * Shows the request-help form. RequestHelpScreen takes the view model's uiState and passes it to
 * RequestHelpContent, which lays out a scaffold whose save action calls onSubmitClicked and whose
 * body is HelpForm. Navigation and dialogs from the model are handled next to the content.
 */
package org.valnoria.fir.ux.issues.details.requesthelp

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.mobile.navigation3.navigator.HandleNavigation3
import org.valnoria.fir.R
import org.valnoria.fir.ui.compose.widgets.AppScaffold
import org.valnoria.mobile.navigation3.navigator.DefaultNavigator
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState

@Composable
fun RequestHelpContent(
    state: RequestHelpScreenUiState,
    onBack: () -> Unit = {},
) {
    // Each flow becomes Compose State tied to the lifecycle, so the form recomposes on new values.
    // HelpForm gets the State holders, not read values.
    val issueDetails = state.issueDetailsFlow.collectAsStateWithLifecycle()
    val preferredOptions = state.preferredOptionsFlow.collectAsStateWithLifecycle()
    val selectedPreferred = state.selectedPreferredFlow.collectAsStateWithLifecycle()
    val additionalContext = state.additionalContextFlow.collectAsStateWithLifecycle()

    AppScaffold(
        title = stringResource(R.string.request_help),
        onBack = onBack,
        actions = { AppSaveButton(onClick = state.onSubmitClicked) },
    ) { innerPadding ->
        HelpForm(
            state = state,
            issueDetails = issueDetails,
            preferredContactMethod = selectedPreferred,
            contactMethodOptions = preferredOptions,
            additionalContext = additionalContext,
            padding = innerPadding,
        )
    }
}

@Composable
fun RequestHelpScreen(
    navigator: DefaultNavigator,
    model: RequestHelpViewModel,
) {
    // The same state object is used for the content and for the dialog flow below.
    val state = model.uiState

    RequestHelpContent(
        state = state,
        onBack = { navigator.pop(null) },
    )

    // Connects the model to the navigator in the same composition as the content.
    HandleNavigation3(model, navigator)
    HandleDialogUiState(state.dialogUiStateFlow)
}
