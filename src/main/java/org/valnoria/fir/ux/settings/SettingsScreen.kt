/*
 * Renders the settings screen. SettingsScreen gets the UI state from the view model and passes it
 * to SettingsContent, along with a close action that pops the navigator. It also watches that
 * state for dialogs and for a request to shut down the app. SettingsContent collects the state's
 * flows with lifecycle awareness and shows the maintenance timeframe in the error color when one
 * is present. It hands the rest of the screen to SettingsBody.
 */
package org.valnoria.fir.ux.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.fir.ui.util.requireActivity
import org.valnoria.mobile.navigation3.navigator.HandleNavigation3
import org.valnoria.fir.R
import org.valnoria.fir.ui.compose.widgets.AppScaffold
import org.valnoria.mobile.navigation3.navigator.DefaultNavigator
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState

@Composable
fun SettingsContent(
    state: SettingsUiState,
    onClose: () -> Unit = {},
) {
    val context = LocalContext.current
    // Kept as State objects rather than delegated values because SettingsBody receives them as
    // State.
    val accountInfo = state.accountInfoFlow.collectAsStateWithLifecycle()
    val isDevMode = state.isDevModeFlow.collectAsStateWithLifecycle()
    val maintenanceModeTimeframe by state.maintenanceModeTimeframeFlow.collectAsStateWithLifecycle()
    AppScaffold(
        title = stringResource(R.string.menu_settings),
        onBack = onClose,
        content = { padding: PaddingValues ->
            Column(
                modifier = Modifier.padding(padding),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // The banner appears only while a maintenance timeframe exists; a null value hides
                // it, and the body follows directly.
                maintenanceModeTimeframe?.let { timeframe ->
                    Text(
                        text = timeframe.toDateTimeRangeString(LocalContext.current),
                        color = MaterialTheme.colorScheme.error,
                    )
                }
                SettingsBody(state, context, accountInfo, state.maintenanceModeTimeframeFlow.collectAsStateWithLifecycle(), isDevMode, PaddingValues(0.dp))
            }
        },
    )
}

@Composable
fun SettingsScreen(
    navigator: DefaultNavigator,
    model: SettingsViewModel,
) {
    val uiState = model.getUiState()

    val shutdownApp by uiState.shutdownAppFlow.collectAsStateWithLifecycle()

    SettingsContent(
        state = uiState,
        onClose = { navigator.pop(null) },
    )

    HandleNavigation3(model, navigator)

    // The cast narrows the dialog flow to the nullable type that HandleDialogUiState accepts; the
    // warning is suppressed because the element type is not checked at runtime.
    @Suppress("UNCHECKED_CAST")
    HandleDialogUiState(uiState.dialogUiStateFlow as StateFlow<DialogUiState?>)

    // Comparing with true also treats a null value as no shutdown; when it is true, every activity
    // in the task is finished during composition.
    if (shutdownApp == true) {
        LocalContext.current.requireActivity().finishAffinity()
    }
}
