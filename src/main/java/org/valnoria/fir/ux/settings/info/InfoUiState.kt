/*
 * Bundles read-only state flows and callbacks describing account, sign-in and token status for an
 * info screen. Every property has a default, so an instance can be built with no arguments and
 * overridden selectively.
 */
package org.valnoria.fir.ux.settings.info

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

data class InfoUiState(
    val currentChurchAccountIdFlow: StateFlow<String> = MutableStateFlow(""),
    val currentUsernameFlow: StateFlow<String> = MutableStateFlow(""),
    val dialogUiStateFlow: StateFlow<DialogUiState?> = MutableStateFlow(null),

    val isAccessTokenValidFlow: StateFlow<Boolean> = MutableStateFlow(false),
    val isAppSignedInFlow: StateFlow<Boolean> = MutableStateFlow(false),
    val isClientTokenValidFlow: StateFlow<Boolean> = MutableStateFlow(false),
    val isIdTokenValidFlow: StateFlow<Boolean> = MutableStateFlow(false),
    val isRefreshTokenActiveFlow: StateFlow<Boolean> = MutableStateFlow(false),
    val isRefreshTokenValidFlow: StateFlow<Boolean> = MutableStateFlow(false),
    val isSignInSessionExpiredFlow: StateFlow<Boolean> = MutableStateFlow(false),

    val signInStateFlow: StateFlow<String> = MutableStateFlow(""),
    val userDisplayNameFlow: StateFlow<String> = MutableStateFlow(""),
    val userEmailFlow: StateFlow<String> = MutableStateFlow(""),

    val onExpireAppClientToken: () -> Unit = {},
    val onExpireAccessToken: () -> Unit = {},
    val onExpireRefreshActiveToken: () -> Unit = {},
    val onExpireRefreshLifetimeToken: () -> Unit = {},
)
