/*
 * Draws the welcome screen from a WelcomeUiState: a top bar, a centred title and icon, and an
 * optional sign-in button. WelcomeScreen gets the state from the view model, renders
 * WelcomeContent with it, and hands the same model and state to the navigation and dialog
 * handlers. WelcomeContent reads three state flows and redraws when they change. Taps go back to
 * the state through onNetworkLaneClicked and onSignInClicked.
 */
package org.valnoria.fir.ux.welcome

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.fir.R
import org.valnoria.fir.ui.compose.icons.filled.FirIcon
import org.valnoria.mobile.navigation3.navigator.DefaultNavigator
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenu
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.navigation3.navigator.HandleNavigation3
import org.valnoria.fir.ui.util.requireActivity

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WelcomeContent(
    state: WelcomeUiState,
) {
    // In inspection mode, such as a preview, requireActivity is skipped and activity is null, so
    // the sign-in click below does nothing there.
    val activity = if (!LocalInspectionMode.current) LocalContext.current.requireActivity() else null
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so these
    // values stop updating while the screen is in the background.
    val laneMenuItems by state.laneMenuItemsFlow.collectAsStateWithLifecycle()
    val isDevModeEnabled by state.isDevModeEnabledFlow.collectAsStateWithLifecycle()
    val showSignInButton by state.showSignInButtonFlow.collectAsStateWithLifecycle()

    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                actions = {
                    // network lane selection is only offered in dev mode
                    if (isDevModeEnabled) {
                        // Each lane becomes an overflow entry labelled with its name, and only
                        // selected entries get a check icon. The click lambda is remembered with
                        // state and item as keys, so it is rebuilt only when either one changes.
                        AppBarMenu(
                            laneMenuItems.map { item ->
                                AppBarMenuItem.OverflowMenuItem(
                                    if (item.selected) Icons.Default.Check else null,
                                    remember(state, item) { { state.onNetworkLaneClicked(item.item) } },
                                    { item.item.name },
                                )
                            }
                        )
                    }
                },
            )
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.welcome_to_fir),
                modifier = Modifier.padding(bottom = 64.dp),
                style = MaterialTheme.typography.headlineMedium
            )
            // The icon reuses the title string as its accessibility description.
            Icon(
                imageVector = FirIcon,
                contentDescription = stringResource(R.string.welcome_to_fir),
                modifier = Modifier.size(128.dp)
            )
            if (showSignInButton) {
                // The click lambda is remembered with activity and state as keys. The
                // activity?.let guard makes the click a no-op when there is no activity.
                Button(modifier = Modifier.fillMaxWidth(0.7f).padding(top = 64.dp), onClick = remember(activity, state) {{ activity?.let { state.onSignInClicked(activity) } }}) {
                    Text(text = stringResource(R.string.sign_in))
                }
            }
        }
    }
}

@Composable
fun WelcomeScreen(
    navigator: DefaultNavigator,
    model: WelcomeViewModel,
) {
    val uiState = model.getUiState()

    WelcomeContent(uiState)

    HandleNavigation3(model, navigator)

    // Dialogs come from the same uiState that WelcomeContent draws.
    HandleDialogUiState(uiState.dialogUiStateFlow)
}
