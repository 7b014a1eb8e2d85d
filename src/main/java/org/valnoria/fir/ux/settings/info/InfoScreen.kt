/*
 * Shows a read-only diagnostics screen of account and token status, plus an overflow menu that
 * fires token-expiry actions. InfoScreen passes the view model's uiState to InfoContent with a
 * back handler that pops the navigator, and hands the state's dialog flow to HandleDialogUiState.
 * InfoContent collects each flow of the state into Compose state, so any new value recomposes the
 * rows that read it. Menu visibility is local remembered state, and CompactInfoItem draws every
 * row as one "title: value" line.
 */
package org.valnoria.fir.ux.settings.info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.valnoria.fir.ui.compose.widgets.AppScaffold
import org.valnoria.mobile.navigation3.navigator.DefaultNavigator
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.material3.setting.Setting

@Composable
private fun InfoContent(
    state: InfoUiState,
    onBack: () -> Unit = {},
) {
    // collectAsState reads each flow's current value at first composition and recomposes this
    // function when it changes; calling it with no initial value works only on a StateFlow.
    val userDisplayName by state.userDisplayNameFlow.collectAsState()
    val userEmail by state.userEmailFlow.collectAsState()
    val currentUsername by state.currentUsernameFlow.collectAsState()
    val currentChurchAccountId by state.currentChurchAccountIdFlow.collectAsState()
    val signInState by state.signInStateFlow.collectAsState()
    val isAccessTokenValid by state.isAccessTokenValidFlow.collectAsState()
    val isIdTokenValid by state.isIdTokenValidFlow.collectAsState()
    val isClientTokenValid by state.isClientTokenValidFlow.collectAsState()
    val isRefreshTokenValid by state.isRefreshTokenValidFlow.collectAsState()
    val isRefreshTokenActive by state.isRefreshTokenActiveFlow.collectAsState()
    val isAppSignedIn by state.isAppSignedInFlow.collectAsState()
    val isSignInSessionExpired by state.isSignInSessionExpiredFlow.collectAsState()
    // The open flag survives recompositions through remember, but it resets to closed when this
    // composable leaves composition.
    var showMenu by remember { mutableStateOf(false) }

    // The actions slot holds the overflow button and its menu, and the content lambda receives the
    // scaffold's paddingValues; the Column applies that padding before verticalScroll, so the
    // insets stay fixed while the rows scroll.
    AppScaffold(
        title = "Info",
        onBack = onBack,
        actions = {
            IconButton(
                onClick = { showMenu = true },
                content = {
                    Icon(
                        imageVector = Icons.Filled.MoreVert,
                        contentDescription = "More options"
                    )
                }
            )
            DropdownMenu(
                expanded = showMenu,
                onDismissRequest = { showMenu = false }
            ) {
                // Each menu item calls its matching state action and then sets showMenu to false,
                // so one tap runs exactly one action and closes the menu.
                DropdownMenuItem(
                    text = { Text("Expire App Client Token") },
                    onClick = {
                        state.onExpireAppClientToken()
                        showMenu = false
                    }
                )
                DropdownMenuItem(
                    text = { Text("Expire Access Token") },
                    onClick = {
                        state.onExpireAccessToken()
                        showMenu = false
                    }
                )
                DropdownMenuItem(
                    text = { Text("Expire Refresh Active Token") },
                    onClick = {
                        state.onExpireRefreshActiveToken()
                        showMenu = false
                    }
                )
                DropdownMenuItem(
                    text = { Text("Expire Refresh Lifetime Token") },
                    onClick = {
                        state.onExpireRefreshLifetimeToken()
                        showMenu = false
                    }
                )
            }
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // ifEmpty swaps an empty string for "N/A", so an empty email renders "Email: N/A",
                // while a non-empty value passes through unchanged.
                Setting.Header(title = "Account")
                CompactInfoItem("Display Name", userDisplayName.ifEmpty { "N/A" })
                CompactInfoItem("Email", userEmail.ifEmpty { "N/A" })
                CompactInfoItem("Username", currentUsername.ifEmpty { "N/A" })
                CompactInfoItem("Church Account ID", currentChurchAccountId.ifEmpty { "N/A" })
                CompactInfoItem("Sign In State", signInState.ifEmpty { "N/A" })

                Setting.Header(title = "Token Status")
                // Booleans are printed with toString, so a valid access token shows "Access Token
                // Valid: true" and an invalid one shows "false"; no fallback text is needed
                // because a Boolean is never empty.
                CompactInfoItem("Access Token Valid", isAccessTokenValid.toString())
                CompactInfoItem("ID Token Valid", isIdTokenValid.toString())
                CompactInfoItem("Client Token Valid", isClientTokenValid.toString())
                CompactInfoItem("Refresh Token Valid", isRefreshTokenValid.toString())
                CompactInfoItem("Refresh Token Active", isRefreshTokenActive.toString())
                CompactInfoItem("App Signed In", isAppSignedIn.toString())
                CompactInfoItem("Sign In Session Expired", isSignInSessionExpired.toString())
            }
        }
    )
}

@Composable
private fun CompactInfoItem(title: String, value: String) {
    // Each row is a single Text with 16dp horizontal and 8dp vertical padding in the theme's
    // bodySmall style, with the title and value in the same string.
    Text(
        text = "$title: $value",
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        style = MaterialTheme.typography.bodySmall
    )
}

@Composable
internal fun InfoScreen(
    navigator: DefaultNavigator,
    model: InfoViewModel,
) {
    // uiState is read from the model when InfoScreen composes, and that same object feeds both the
    // content and the dialog handler.
    val uiState = model.uiState
    // The back action calls navigator.pop with null as its argument.
    InfoContent(
        state = uiState,
        onBack = { navigator.pop(null) }
    )
    // HandleDialogUiState receives the dialog flow itself rather than a collected value, so the
    // collection of that flow happens inside it.
    HandleDialogUiState(uiState.dialogUiStateFlow)
}
