/*
 * Backs the settings screen by building one SettingsUiState at construction. That state wires
 * preference, remote config and maintenance repository flows into StateFlows held in
 * viewModelScope, and binds every UI action to either a navigation call or a private handler.
 * Handlers write preferences or launch coroutines, and the screen sees the results only when the
 * flows emit again. Both input dialogs share dialogUiStateFlow: an opener sets an
 * InputDialogUiState, and each confirm or dismiss path ends by calling dismissDialog. The
 * end-of-life date is loaded once in init.
 */
package org.valnoria.fir.ux.settings

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import androidx.compose.ui.res.stringResource
import java.time.Duration
import java.time.Instant
import org.valnoria.fir.R
import org.valnoria.fir.datasource.repository.maintenance.MaintenanceModeRepository
import org.valnoria.fir.datasource.repository.user.UserRepository
import org.valnoria.fir.model.config.NetworkLane
import org.valnoria.fir.model.config.RemoteConfig
import org.valnoria.fir.model.datastore.AppPreferenceDataSource
import org.valnoria.fir.workers.WorkScheduler
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.mobile.about.util.AboutUtil
import org.valnoria.mobile.navigation3.ViewModelNavigation3
import org.valnoria.mobile.navigation3.ViewModelNavigation3Impl
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.InputDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog
import org.valdaza.mobile.commons.flow.stateInDefault
import org.valnoria.fir.ux.access.AccessDeniedRoute
import org.valnoria.fir.ux.settings.about.AboutRoute
import org.valnoria.fir.ux.settings.account.AccountRoute
import org.valnoria.fir.ux.settings.feedback.FeedbackRoute
import org.valnoria.fir.ux.settings.info.InfoRoute
import org.valnoria.fir.ux.settings.monitor.WorkManagerMonitorRoute
import org.valnoria.fir.ux.settings.notifications.NotificationsRoute
import org.valnoria.fir.ux.settings.remoteconfig.RemoteConfigRoute
import org.valnoria.mobile.ui.ext.toastLong

/**
 * The maintenance repository is only read while building the UI state, so it is a constructor
 * parameter rather than a property.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class SettingsViewModel(
    private val aboutUtil: AboutUtil,
    internal val application: Application,
    internal val authManager: AuthenticationManager,
    repository: MaintenanceModeRepository,
    internal val prefs: AppPreferenceDataSource,
    internal val remoteConfig: RemoteConfig,
    internal val userRepository: UserRepository,
    private val workScheduler: WorkScheduler,
) : ViewModel(), ViewModelNavigation3 by ViewModelNavigation3Impl() {

    private val shutdownAppFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Formatted once at construction from a fixed string through the about_version resource;
     * nothing in this class changes it afterwards.
     */
    private val versionFlow: MutableStateFlow<String> = MutableStateFlow(application.getString(R.string.about_version, "2.9.1-(33355.2703100)"))

    /**
     * filterNotNull skips null settings, so the value stays "" until the first non-null settings
     * arrive; for example, days = 30 is formatted through closed_history_format with "30".
     */
    private val closedIssueHistoryFlow: StateFlow<String> = prefs.closedIssueHistorySettingsFlow.filterNotNull()
        .map { closedIssueHistorySettings -> application.getString(R.string.closed_history_format, closedIssueHistorySettings.days.toString()) }
        .stateInDefault(viewModelScope, "")

    // The remote config value applies unless a local override is set
    private val minimumSoftwareRequirementsFlow: StateFlow<String?> = prefs.minimumSoftwareRequirementsOverrideFlow
        .map { minimumSoftwareRequirementsOverride ->
            minimumSoftwareRequirementsOverride ?: remoteConfig.getString("minimumSoftwareRequirements")
        }
        .stateInDefault(viewModelScope, remoteConfig.getString("minimumSoftwareRequirements"))

    /**
     * Holds whichever input dialog is open; both dialogs built below replace it, and their
     * handlers close it through dismissDialog.
     */
    internal val dialogUiStateFlow: MutableStateFlow<DialogUiState?> = MutableStateFlow(null)

    /**
     * Stays null until the load launched in init completes.
     */
    internal val endOfLifeDateFlow: MutableStateFlow<String?> = MutableStateFlow(null)

    /**
     * A null preference compares unequal to true, so it counts as dev mode off.
     */
    private val isDevModeFlow = prefs.devModeEnabledFlow.map { it == true }

    /**
     * mapLatest cancels an accountInfo call still running when dev mode toggles again, so only the
     * result for the newest flag is emitted.
     */
    private val accountInfoFlow: Flow<String> = isDevModeFlow.mapLatest { devModeEnabled ->
        accountInfo(devModeEnabled)
    }

    /**
     * Created eagerly when the view model is constructed, so every stateInDefault flow starts in
     * viewModelScope at that point and shows its default until an upstream value arrives.
     */
    private val uiState =
        SettingsUiState(
            closedIssueHistoryDurationFlow = closedIssueHistoryFlow,
            dialogUiStateFlow = dialogUiStateFlow,
            endOfLifeDateFlow = endOfLifeDateFlow,
            isDevModeFlow = isDevModeFlow.stateInDefault(viewModelScope, false),
            maintenanceModeTimeframeFlow = repository.maintenanceModeTimeframeFlow().stateInDefault(viewModelScope, null),
            minimumSoftwareRequirementsFlow = minimumSoftwareRequirementsFlow,
            shouldShowSimulateAuthRefreshFailureFlow = prefs.networkLaneFlow.map { networkLane -> networkLane != NetworkLane.PROD }.stateInDefault(viewModelScope, false),
            shutdownAppFlow = shutdownAppFlow,
            accountInfoFlow = accountInfoFlow.stateInDefault(viewModelScope, application.getString(R.string.user_name_not_available)),
            versionFlow = versionFlow,
            onAboutClicked = { navigate(AboutRoute) },
            onAccessDeniedScreenTestClicked = { navigate(AccessDeniedRoute) },
            onClearMaintenanceClicked = this::devClearMaintenanceMode,
            onClosedIssueHistoryClicked = this::onClosedIssueHistoryClicked,
            onContactUsClicked = this::onContactUsClicked,
            onCreateTestNotification = this::onCreateTestNotification,
            onExpireLocalAuthorizationClicked = this::onExpireLocalAuthorizationClicked,
            onFeaturedAppsClicked = this::openFeaturedApps,
            onForceMaintenanceLaterClicked = this::devForceMaintenanceModeFuture,
            onForceMaintenanceNowClicked = this::devForceMaintenanceModeNow,
            onInfoClicked = { navigate(InfoRoute) },
            onMinimumRequiredVersionCodeClicked = this::onMinimumRequiredVersionCodeClicked,
            onNotificationsClicked = { navigate(NotificationsRoute) },
            onRemoteConfigValuesClicked = { navigate(RemoteConfigRoute) },
            onSendFeedbackClicked = { navigate(FeedbackRoute) },
            onShouldShowSimulateAuthRefreshFailureClicked = this::simulateOAuthFailure,
            onShowNewFeatureBannerClicked = { viewModelScope.launch { prefs.setShowNewFeatureBanner(true) } },
            onUserDisplayNameClicked = { navigate(AccountRoute) },
            onWorkManagerMonitorClicked = { navigate(WorkManagerMonitorRoute) },
        )

    /**
     * Returns the same instance on every call, so collectors share the flows built above.
     */
    fun getUiState(): SettingsUiState = uiState

    init {
        viewModelScope.launch {
            // Runs once per view model; the coroutine is cancelled with viewModelScope if the view
            // model is cleared first.
            endOfLifeDateFlow.value = aboutUtil.getEndOfLifeDate()
        }
    }

    private fun dismissDialog() {
        dialogUiStateFlow.dismissDialog()
    }

    private fun clearMinimumSoftwareRequirementsOverride() {
        // With a null override, minimumSoftwareRequirementsFlow maps back to the remote config
        // value.
        prefs.setMinimumSoftwareRequirementsOverrideAsync(null)
        dismissDialog()
    }

    /**
     * The application only builds the intent; the Context passed in from the UI is the one that
     * starts it.
     */
    private fun openFeaturedApps(context: Context) {
        val intent = getFeaturedAppsIntent(application)
        context.startActivity(intent)
    }

    private fun submitMinimumSoftwareRequirementsOverride(minimumSoftwareRequirements: String) {
        // Blank input such as "  " leaves any existing override in place, but the dialog still
        // closes.
        if (minimumSoftwareRequirements.isNotBlank()) {
            prefs.setMinimumSoftwareRequirementsOverrideAsync(minimumSoftwareRequirements)
        }
        dismissDialog()
    }

    private fun devClearMaintenanceMode(): Job = viewModelScope.launch {
        // Writes a zero-length timeframe at Instant.EPOCH, which lies in the past.
        prefs.setMaintenanceModeTimeframeOverride(Instant.EPOCH, 0)
    }

    private fun devForceMaintenanceModeFuture(): Job = viewModelScope.launch {
        // Schedules a 30-second window that opens 10 seconds after the click; a click at 12:00:00
        // gives a window from 12:00:10 to 12:00:40.
        prefs.setMaintenanceModeTimeframeOverride(Instant.now().plusSeconds(10), Duration.ofSeconds(30).seconds)
    }

    private fun devForceMaintenanceModeNow(): Job = viewModelScope.launch {
        // Starts the window at the moment of the click and passes 3600 seconds, which is one hour,
        // as its length.
        prefs.setMaintenanceModeTimeframeOverride(Instant.now(), Duration.ofHours(1).seconds)
    }

    private fun onClosedIssueHistoryClicked(): Job = viewModelScope.launch {
        showClosedIssueHistoryDialog()
    }

    private fun onContactUsClicked(): Job = viewModelScope.launch {
        aboutUtil.emailFeedback(application)
    }

    /**
     * Unlike the handlers above, this one does not return the Job it launches.
     */
    private fun simulateOAuthFailure() {
        viewModelScope.launch { simulateOAuthFailureAction() }
    }

    private fun onCreateTestNotification() {
        // The confirm button passes the typed text to submitTestNotification, and both dismiss
        // paths only close the dialog.
        dialogUiStateFlow.value = InputDialogUiState(
            title = { stringResource(R.string.local_deep_link_test_title) },
            textFieldLabel = { stringResource(R.string.local_deep_link_hint) },
            confirmButtonText = { stringResource(R.string.btn_submit) },
            onConfirm = this::submitTestNotification,
            onDismiss = this::dismissDialog,
            onDismissRequest = this::dismissDialog,
        )
    }

    private fun submitTestNotification(value: String) {
        // Input that is not a number, such as "abc", yields null, so nothing is scheduled; "42"
        // becomes issue id 42.
        val issueId = value.toLongOrNull()
        if (issueId != null) {
            // The notification title and class name are fixed, and only the issue id and the
            // content text come from the input.
            workScheduler.resolvePendingNotification(
                issueId = issueId,
                title = "Test Notification",
                content = "Deep link test to issue $value.",
                className = "WhenIssueApproved",
            )
        }
        // Runs whether or not the input parsed.
        dismissDialog()
    }

    private fun onExpireLocalAuthorizationClicked() {
        // The toast is shown right after the call, without waiting for the preference write to
        // finish.
        prefs.setLocalAuthorizationExpirationAsync(null)
        application.toastLong("Local authorization expired")
    }

    private fun onMinimumRequiredVersionCodeClicked() {
        // Takes a snapshot of the current value, so the field is prefilled with what was shown at
        // the click even if the flow changes while the dialog is open.
        val minimumSoftwareRequirements = minimumSoftwareRequirementsFlow.value
        // The dismiss button is labelled as clear and removes the override, while a dismiss
        // request from outside the dialog only closes it.
        dialogUiStateFlow.value = InputDialogUiState(
            title = { stringResource(R.string.local_minimum_software_requirements_override_title) },
            initialTextFieldText = { minimumSoftwareRequirements },
            confirmButtonText = { stringResource(R.string.btn_submit) },
            onConfirm = this::submitMinimumSoftwareRequirementsOverride,
            dismissButtonText = { stringResource(R.string.field_clear) },
            onDismiss = this::clearMinimumSoftwareRequirementsOverride,
            onDismissRequest = this::dismissDialog,
        )
    }

}
