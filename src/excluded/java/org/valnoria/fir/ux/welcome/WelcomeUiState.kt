package org.valnoria.fir.ux.welcome

import kotlinx.coroutines.flow.StateFlow

/**
 * Flows the screen collects, plus handlers it calls on user actions.
 */
data class WelcomeUiState(
    val dialogUiStateFlow: StateFlow<DialogUiState>,
    val isDevModeEnabledFlow: StateFlow<Boolean>,
    val laneMenuItemsFlow: StateFlow<List<LaneMenuItem>>,
    val showSignInButtonFlow: StateFlow<Boolean>,
    val onNetworkLaneClicked: suspend () -> Unit,
    val onSignInClicked: (onSuccess: () -> Unit) -> Unit,
)
