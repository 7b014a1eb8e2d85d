/*
 * Bundles the account screen's observable values with its action lambdas, so the screen reads all
 * of its data from one object and sends every user action back through these callbacks.
 */
package org.valnoria.fir.ux.settings.account

import androidx.activity.ComponentActivity
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

data class AccountUiState(
    val preferredTimeZoneFlow: StateFlow<String?>,
    val dialogUiStateFlow: StateFlow<DialogUiState?>,
    val showBiometricOptionFlow: StateFlow<Boolean>,
    val biometricEnabledFlow: StateFlow<Boolean>,
    val onPreferredTimeZoneClicked: () -> Unit,
    val onChangePinClicked: (ComponentActivity) -> Unit,
    val onSignOutClicked: (ComponentActivity) -> Unit,
    val onBiometricClicked: (Boolean) -> Unit,
)
