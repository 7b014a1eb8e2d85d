/*
 * Builds the notification settings screen in Compose. NotificationsScreen gets its view model from
 * Hilt and passes the model's uiState to NotificationsContent. It also hooks the model into
 * navigation, lifecycle and dialog handling. NotificationsContent shows a save action only while
 * there are unsaved changes. Below the app bar it draws a pull-to-refresh, scrollable list with
 * two headed groups of switches, and each switch takes its checked state from a flow and reports
 * clicks through a callback on uiState.
 */
package org.valnoria.fir.ux.settings.notifications

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import org.valnoria.fir.R
import org.valnoria.fir.ui.compose.HandleLifecycle
import org.valnoria.fir.ui.compose.widgets.AppScaffold
import org.valnoria.fir.ui.compose.widgets.RefreshBox
import org.valnoria.fir.ui.navigation.HandleNavigation
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenu
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.material3.setting.Setting

@Composable
fun NotificationsScreen(
    navController: NavController,
    model: NotificationsViewModel = hiltViewModel(),
) {
    // uiState is read once per composition, so the content and the dialog handler below work on
    // the same state object.
    val uiState = model.uiState
    NotificationsContent(uiState = uiState)
    model.HandleNavigation(navController)
    // A reference to the model's handleLifecycle is passed to HandleLifecycle, so the composable
    // can call back into the model on lifecycle changes.
    model::handleLifecycle.HandleLifecycle()
    uiState.dialogUiStateFlow.HandleDialogUiState()
}

@Composable
fun NotificationsContent(
    uiState: NotificationsUiState,
) {
    // Collection pauses while the lifecycle is below STARTED. Each new value recomposes this
    // function, which adds or removes the save action.
    val dirty by uiState.hasChangesFlow.collectAsStateWithLifecycle()
    AppScaffold(
        title = stringResource(R.string.pref_notifications),
        onBack = uiState.onBackClicked,
        // The save action is only offered while there are unsaved changes
        actions = if (dirty) {
            {
                AppBarMenu(
                    listOf(
                        AppBarMenuItem.Text(
                            text = { stringResource(R.string.save) },
                            onClick = uiState.onSaveClicked,
                        ),
                    ),
                )
            }
        } else {
            null
        },
    ) { paddingValues ->
        RefreshBox(uiState.isRefreshingFlow, uiState.onRefresh) {
            // Scaffold padding is applied before verticalScroll, so the padding stays outside the
            // scrolling area and the rows never slide under the app bar.
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // This first group holds the delivery channel toggles, email and push.
                Setting.Header(stringResource(R.string.delivery_preferences))
                // Each Switch gets a label, a flow for its on/off state, null as its third
                // argument and a click callback from uiState.
                Setting.Switch(
                    stringResource(R.string.email),
                    uiState.emailNotificationEnabledFlow,
                    null,
                    uiState.emailClicked,
                )
                Setting.Switch(
                    stringResource(R.string.pref_notify_push),
                    uiState.pushNotificationEnabledFlow,
                    null,
                    uiState.pushClicked,
                )
                // This second group holds the event-type toggles, kept separate from the delivery
                // channels above.
                Setting.Header(stringResource(R.string.pref_category_events))
                Setting.Switch(
                    stringResource(R.string.pref_notify_on_issue_create),
                    uiState.issuesCreatedNotificationEnabledFlow,
                    null,
                    uiState.issuesCreatedClicked,
                )
                Setting.Switch(
                    stringResource(R.string.pref_notify_on_order_opened),
                    uiState.workOrderOpenedNotificationEnabledFlow,
                    null,
                    uiState.workOrderOpenedClicked,
                )
                Setting.Switch(
                    stringResource(R.string.pref_notify_on_order_updated),
                    uiState.workOrderUpdatedNotificationEnabledFlow,
                    null,
                    uiState.workOrderUpdatedClicked,
                )
                // This is the last switch, and every toggle follows the same flow-plus-callback
                // pattern, so a new one only needs a new pair on uiState.
                Setting.Switch(
                    stringResource(R.string.pref_notify_on_order_closed),
                    uiState.workOrderClosedNotificationEnabledFlow,
                    null,
                    uiState.workOrderClosedClicked,
                )
            }
        }
    }
}
