/*
 * Drives the welcome screen through one WelcomeUiState that bundles dialog state, the dev-mode
 * flag, the network lane menu, sign-in button visibility and the lane and sign-in callbacks.
 * Picking a different lane opens a confirmation dialog whose confirm action saves the lane and
 * restarts the app. Sign-in first checks web sign-in availability, then signs in, schedules
 * background work and syncs the user. It then navigates to the PIN route or to the access-denied
 * route, depending on whether a user name was stored.
 */
package org.valnoria.fir.ux.welcome

import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jakewharton.processphoenix.PhoenixActivity
import co.touchlab.kermit.Logger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.valnoria.fir.InternalIntents
import org.valnoria.fir.datasource.repository.user.UserRepository
import org.valnoria.fir.model.config.NetworkLane
import org.valnoria.fir.model.datastore.AppPreferenceDataSource
import org.valnoria.fir.ux.access.AccessDeniedRoute
import org.valnoria.fir.ux.pin.PinRoute
import org.valnoria.fir.workers.WorkScheduler
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.okta.AuthenticationManager.WebSignInAvailabilityResult
import org.valnoria.ldsaccount.okta.WebAuthResult
import org.valnoria.mobile.navigation3.ViewModelNavigation3
import org.valnoria.mobile.navigation3.ViewModelNavigation3Impl
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog
import kotlin.system.measureTimeMillis
import org.valdaza.mobile.commons.flow.stateInDefault

class WelcomeViewModel(
    private val application: Application,
    private val authenticationManager: AuthenticationManager,
    private val internalIntents: InternalIntents,
    private val prefs: AppPreferenceDataSource,
    savedStateHandle: SavedStateHandle,
    private val userRepository: UserRepository,
    private val workScheduler: WorkScheduler,
) : ViewModel(), ViewModelNavigation3 by ViewModelNavigation3Impl() {

    /**
     * Null when the saved state has no such extra; passed unchanged to PinRoute after a successful
     * sign-in.
     */
    internal val issueId = savedStateHandle.get<Long>("org.valnoria.fir.EXTRA_ISSUE_ID")

    private val dialogUiStateFlow = MutableStateFlow<DialogUiState?>(null)

    /**
     * Holds PROD until the preference first emits, so a lane click before then is compared against
     * PROD.
     */
    private val networkLaneFlow =
        prefs.networkLaneFlow.map { it }.stateInDefault(viewModelScope, NetworkLane.PROD)

    /**
     * Holds every enum entry and is never changed here, so the menu always lists all lanes.
     */
    private val lanesFlow = MutableStateFlow(NetworkLane.entries.toTypedArray())

    internal val showSignInButtonFlow = MutableStateFlow(true)

    /**
     * Marks an item selected only when it equals the stored lane; if the stored lane is PROD, only
     * the PROD item has selected set to true.
     */
    private val laneMenuItemsFlow = combine(
        flow = lanesFlow,
        flow2 = networkLaneFlow,
    ) { items, selectedItem ->
        items.map { LaneMenuItem(it, it == selectedItem) }
    }

    /**
     * Built once per view model, so the flows inside it keep running in viewModelScope for the
     * view model's whole life.
     */
    private val uiState = WelcomeUiState(
        dialogUiStateFlow = dialogUiStateFlow,

        isDevModeEnabledFlow = prefs.devModeEnabledFlow.map { it == true }.stateInDefault(viewModelScope, false),

        laneMenuItemsFlow = laneMenuItemsFlow.stateInDefault(viewModelScope, emptyList()),

        showSignInButtonFlow = showSignInButtonFlow,

        onNetworkLaneClicked = ::onNetworkLaneClicked,

        onSignInClicked = ::signInWeb,
    )

    private fun onNetworkLaneClicked(networkLane: NetworkLane) {
        // Clicking the lane already in use does nothing and shows no dialog.
        if (networkLaneFlow.value != networkLane) {
            dialogUiStateFlow.showMessageDialog(
                title = { "Changing lanes requires a restart" },
                confirmButtonText = { "Restart" },
                onConfirm = {
                    viewModelScope.launch {
                        restartWithLane(networkLane)
                    }
                }
            )
        }
    }

    // Saves the lane, then relaunches the app's launcher activity in a new process via PhoenixActivity
    private suspend fun restartWithLane(lane: NetworkLane) {
        // Stored before the restart so that the new process starts on the chosen lane.
        prefs.setNetworkLane(lane)

        val packageName = application.packageName
        val packageManager = application.packageManager

        // On devices with the leanback feature, the leanback launch intent is preferred; the
        // normal launch intent is used when that feature is absent or the leanback intent is null.
        val defaultIntent = (if (packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)) {
            packageManager.getLeanbackLaunchIntentForPackage(packageName)
        } else {
            null
        }) ?: packageManager.getLaunchIntentForPackage(packageName)

        // NEW_TASK together with CLEAR_TASK starts the relaunched activity in a fresh task; with
        // no launch intent, error throws inside the launched coroutine.
        val intent = defaultIntent?.apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        } ?: error("Unable to determine default activity for $packageName. Does an activity specify the DEFAULT category in its intent filter?")

        Intent(application, PhoenixActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Passes the relaunch intent and the current process id as extras for PhoenixActivity.
            putParcelableArrayListExtra("phoenix_restart_intents", arrayListOf(intent))
            putExtra("phoenix_main_process_pid", android.os.Process.myPid())
        }.also {
            application.startActivity(it)
        }
    }

    private fun signInWeb(activity: ComponentActivity) = viewModelScope.launch {
        // Hidden at once so the button cannot start a second sign-in; shown again once the sign-in
        // ends, as a sign-out later brings back this entry's view model with the welcome route.
        showSignInButtonFlow.value = false

        // Any result other than SUCCESS is logged and the button comes back, and no sign-in is
        // attempted.
        val canSignInWebAvailabilityResult = authenticationManager.canSignInWeb(activity)
        if (canSignInWebAvailabilityResult != WebSignInAvailabilityResult.SUCCESS) {
            Logger.e { "Failed to signin: $canSignInWebAvailabilityResult" }
            showSignInButtonFlow.value = true
            return@launch
        }

        when (val authResult = authenticationManager.signInWeb(activity)) {
            is WebAuthResult.Success -> {
                // Periodic work and the issue sync are scheduled before the user sync runs.
                workScheduler.schedulePeriodicWork()
                workScheduler.syncIssues()

                // Times syncUser and logs the elapsed milliseconds.
                measureTimeMillis {
                    userRepository.syncUser()
                }.run {
                    Logger.i { "syncUser() completed in $this ms" }
                }

                // Takes the first emitted user name after the sync; a null or blank name leads to
                // AccessDeniedRoute.
                val userName = prefs.userNameFlow.first()

                if (userName.isNullOrBlank()) {
                    navigate(AccessDeniedRoute)
                } else {
                    navigate(PinRoute(issueId = issueId))
                }
                showSignInButtonFlow.value = true
            }
            is WebAuthResult.Error -> {
                // Restoring the button lets the user try again after a failed sign-in.
                showSignInButtonFlow.value = true
                Logger.e { "Failed to sign-in. ${authResult.message}." }
            }
        }
    }

    /**
     * Returns the same instance on every call.
     */
    fun getUiState(): WelcomeUiState {
        return uiState
    }

}
