/*
 * Lays out the settings screen as one scrollable column, where each entry forwards its click to a
 * callback held on SettingsUiState. The screen keeps no state beyond its scroll position. Sections
 * run account, issue options, help with the maintenance notice, additional settings, and a
 * developer section that exists only while developerSettings is true. Changing values arrive from
 * the caller as State objects or flows, so reading them here recomposes the list when they change.
 * MyMaintenanceMode and AppVersion only render the timeframe and end-of-life text.
 */
package org.valnoria.fir.ux.settings

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.fir.R
import org.valnoria.fir.model.maintenance.MaintenanceModeTimeframe
import org.valnoria.mobile.ui.compose.material3.setting.Setting

/**
 * The context parameter is used only to call onFeaturedAppsClicked; the maintenance text reads
 * LocalContext.current instead.
 */
@Composable
internal fun SettingsBody(
    state: SettingsUiState,
    context: Context,
    userDisplayName: State<String>,
    maintenanceModeTimeframe: State<MaintenanceModeTimeframe?>,
    developerSettings: State<Boolean>,
    padding: PaddingValues,
) {
    // Padding is applied before verticalScroll, so it stays fixed around the scrolling area
    // instead of scrolling away with the first and last items.
    Column(
        modifier = Modifier
            .padding(padding)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Setting.Header(stringResource(R.string.pref_category_account))
        // The entry's title is the display name itself, read from State, so the row recomposes
        // when the name changes.
        Setting.Clickable(userDisplayName.value, onClick = state.onUserDisplayNameClicked)

        Setting.Header(stringResource(R.string.pref_category_issue_options))
        Setting.Clickable(
            title = stringResource(R.string.pref_closed_issue_history),
            titleFlow = state.closedIssueHistoryDurationFlow,
            onClick = state.onClosedIssueHistoryClicked
        )
        Setting.Clickable(stringResource(R.string.pref_notifications), onClick = state.onNotificationsClicked)

        Setting.Header(stringResource(R.string.help))
        Setting.Clickable(stringResource(R.string.contact_us), onClick = state.onContactUsClicked)
        Setting.Clickable(stringResource(R.string.about_send_feedback), onClick = state.onSendFeedbackClicked)
        // The maintenance item is shown only when a timeframe exists and has not yet completed. A
        // null or finished timeframe hides it.
        maintenanceModeTimeframe.value?.takeUnless { it.maintenanceModeIsComplete() }?.let {
            // A plain ListItem is used instead of Setting.Clickable because the maintenance entry
            // has no click action. It shows only the timeframe text, inset 16dp at start, top and
            // end.
            ListItem(
                headlineContent = { Text(stringResource(R.string.maintenance_mode)) },
                supportingContent = { MyMaintenanceMode(LocalContext.current, it, modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)) }
            )
        }

        Setting.Header(stringResource(R.string.about_additional_settings))
        // The context is passed when the click happens, not stored in state.
        Setting.Clickable(stringResource(R.string.featured_apps), onClick = { state.onFeaturedAppsClicked(context) })
        // Arguments are positional here: versionFlow fills the second parameter of
        // Setting.Clickable and onAboutClicked the third.
        Setting.Clickable(stringResource(R.string.about_title), state.versionFlow, state.onAboutClicked)

        // The developer flows below are collected only while developer settings are enabled, so
        // they are not observed otherwise.
        if (developerSettings.value) {
            // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED.
            // These values therefore pause while the screen is in the background and resume with
            // the latest value.
            val shouldShowSimulateAuthRefreshFailure by state.shouldShowSimulateAuthRefreshFailureFlow.collectAsStateWithLifecycle()
            val minimumRequiredVersionCode by state.minimumSoftwareRequirementsFlow.collectAsStateWithLifecycle()
            val endOfLifeDate by state.endOfLifeDateFlow.collectAsStateWithLifecycle()

            Setting.Header(title = "Developer Settings")
            Setting.Clickable(title = "App Info", onClick = state.onInfoClicked)
            Setting.Clickable(title = "Work Manager Monitor", onClick = state.onWorkManagerMonitorClicked)
            Setting.Clickable(title = "Remote Config Values", onClick = state.onRemoteConfigValuesClicked)
            // The current override from minimumSoftwareRequirementsFlow shows as the subtitle,
            // under the name minimumRequiredVersionCode.
            Setting.Clickable(title = "Minimum Software Requirements Override", subtitle = minimumRequiredVersionCode, onClick = state.onMinimumRequiredVersionCodeClicked)
            // The simulate-failure entry depends on its own flow, separately from the developer
            // switch.
            if (shouldShowSimulateAuthRefreshFailure) {
                Setting.Clickable(title = "Simulate Auth Refresh Failure", onClick = state.onShouldShowSimulateAuthRefreshFailureClicked)
            }
            // These maintenance entries only call their state callbacks; this composable never
            // changes maintenanceModeTimeframe itself.
            Setting.Clickable(title = "Force maintenance mode now", onClick = state.onForceMaintenanceNowClicked)
            Setting.Clickable(title = "Force maintenance mode future", onClick = state.onForceMaintenanceLaterClicked)
            Setting.Clickable(title = "Clear maintenance mode", onClick = state.onClearMaintenanceClicked)
            Setting.Clickable(title = "Expire Local Authorization", subtitle = "Expires the PIN and Biometrics forcing the user to authenticate locally when restarting the app", onClick = state.onExpireLocalAuthorizationClicked)
            Setting.Clickable(title = "Create Test Notification", onClick = state.onCreateTestNotification)
            Setting.Clickable(title = "Access Denied Screen Test", onClick = state.onAccessDeniedScreenTestClicked)
            Setting.Clickable(title = "Show New Feature Banner", onClick = state.onShowNewFeatureBannerClicked)
            // A row with no click action. A null endOfLifeDate still renders AppVersion, just with
            // empty centered text.
            ListItem(
                headlineContent = { Text("End of Life Date") },
                supportingContent = {
                    AppVersion(
                        modifier = Modifier
                            .padding(start = 8.dp, end = 8.dp)
                            .fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        endOfLifeDate = endOfLifeDate
                    )
                }
            )
        }
    }
}

/**
 * The maintenance timeframe as the settings list shows it.
 */
@Composable
fun MyMaintenanceMode(context: Context, timeframe: MaintenanceModeTimeframe, modifier: Modifier = Modifier) {
    Text(timeframe.toDateTimeRangeString(context), modifier)
}

/**
 * The app's end-of-life date, when one is set.
 */
@Composable
fun AppVersion(modifier: Modifier = Modifier, textAlign: TextAlign? = null, endOfLifeDate: String?) {
    // orEmpty turns a null date into an empty string, so the Text is always composed.
    Text(endOfLifeDate.orEmpty(), modifier, textAlign = textAlign)
}
