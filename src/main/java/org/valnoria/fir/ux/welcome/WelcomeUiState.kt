package org.valnoria.fir.ux.welcome

import androidx.activity.ComponentActivity
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.fir.model.config.NetworkLane
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * Flows the screen collects, plus handlers it calls on user actions.
 */
/** One network lane in the developer menu, checked when it is the current lane. */
data class LaneMenuItem(val item: NetworkLane, val selected: Boolean)

data class WelcomeUiState(
    val dialogUiStateFlow: StateFlow<DialogUiState?>,
    val isDevModeEnabledFlow: StateFlow<Boolean>,
    val laneMenuItemsFlow: StateFlow<List<LaneMenuItem>>,
    val showSignInButtonFlow: StateFlow<Boolean>,
    val onNetworkLaneClicked: (NetworkLane) -> Unit,
    val onSignInClicked: (activity: ComponentActivity) -> Unit,
)
