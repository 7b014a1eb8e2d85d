package org.valnoria.fir.ux.settings

import android.content.Context
import kotlinx.coroutines.flow.StateFlow

/**
 * All flows and callbacks take part in equals and hashCode, so two states are equal only when
 * every member holds an equal flow or function object. Each flow is typed StateFlow<*>, so readers
 * must cast its value before use.
 */
data class SettingsUiState(
    val closedIssueHistoryDurationFlow: StateFlow<*>,
    val dialogUiStateFlow: StateFlow<*>,
    val endOfLifeDateFlow: StateFlow<*>,
    val isDevModeFlow: StateFlow<*>,
    val maintenanceModeTimeframeFlow: StateFlow<*>,
    val minimumSoftwareRequirementsFlow: StateFlow<*>,
    val shouldShowSimulateAuthRefreshFailureFlow: StateFlow<*>,
    val shutdownAppFlow: StateFlow<*>,
    val accountInfoFlow: StateFlow<*>,
    val versionFlow: StateFlow<*>,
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
