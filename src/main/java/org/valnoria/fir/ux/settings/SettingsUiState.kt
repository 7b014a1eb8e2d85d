package org.valnoria.fir.ux.settings

import android.content.Context
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.fir.model.maintenance.MaintenanceModeTimeframe

/**
 * All flows and callbacks take part in equals and hashCode, so two states are equal only when
 * every member holds an equal flow or function object. The flows that the settings list shows
 * carry their value types; the others are typed StateFlow<*>, so readers must cast their values.
 */
data class SettingsUiState(
    val closedIssueHistoryDurationFlow: StateFlow<String?>,
    val dialogUiStateFlow: StateFlow<*>,
    val endOfLifeDateFlow: StateFlow<String?>,
    val isDevModeFlow: StateFlow<Boolean>,
    val maintenanceModeTimeframeFlow: StateFlow<MaintenanceModeTimeframe?>,
    val minimumSoftwareRequirementsFlow: StateFlow<String?>,
    val shouldShowSimulateAuthRefreshFailureFlow: StateFlow<Boolean>,
    val shutdownAppFlow: StateFlow<*>,
    val accountInfoFlow: StateFlow<String>,
    val versionFlow: StateFlow<String?>,
    val onAboutClicked: () -> Unit,
    val onAccessDeniedScreenTestClicked: () -> Unit,
    val onClearMaintenanceClicked: () -> Unit,
    val onClosedIssueHistoryClicked: () -> Unit,
    val onContactUsClicked: () -> Unit,
    val onCreateTestNotification: () -> Unit,
    val onExpireLocalAuthorizationClicked: () -> Unit,
    val onFeaturedAppsClicked: (Context) -> Unit,
    val onForceMaintenanceLaterClicked: () -> Unit,
    val onForceMaintenanceNowClicked: () -> Unit,
    val onInfoClicked: () -> Unit,
    val onMinimumRequiredVersionCodeClicked: () -> Unit,
    val onNotificationsClicked: () -> Unit,
    val onRemoteConfigValuesClicked: () -> Unit,
    val onSendFeedbackClicked: () -> Unit,
    val onShouldShowSimulateAuthRefreshFailureClicked: () -> Unit,
    val onShowNewFeatureBannerClicked: () -> Unit,
    val onUserDisplayNameClicked: () -> Unit,
    val onWorkManagerMonitorClicked: () -> Unit,
)
