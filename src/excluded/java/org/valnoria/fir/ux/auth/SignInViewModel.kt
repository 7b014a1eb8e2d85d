/*
 * Drives the sign-in screen's network lane picker and the app restart that a lane change needs.
 * Menu items combine every NetworkLane value with the lane stored in preferences, so the selected
 * flag follows the saved preference. Picking a different lane posts a message dialog through
 * dialogUiStateFlow. The dialog's confirm action backdates the OAuth well-knowns stamp, logs out,
 * saves the lane and relaunches through PhoenixActivity, in that order.
 */
package org.valnoria.fir.ux.auth

import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jakewharton.processphoenix.PhoenixActivity
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.valnoria.fir.InternalIntents
import org.valnoria.fir.datasource.DataStateManager
import org.valnoria.fir.model.config.NetworkLane
import org.valnoria.fir.model.datastore.AppPreferenceDataSource
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.okta.config.OauthWellKnowns
import org.valnoria.mobile.ui.selection.SelectableItem

@HiltViewModel
class SignInViewModel @Inject constructor(
    private val application: Application,
    private val authManager: AuthenticationManager,
    private val dataStateManager: DataStateManager,
    private val internalIntents: InternalIntents,
    private val prefs: AppPreferenceDataSource,
) : ViewModel() {

    private val _dialogUiStateFlow: MutableStateFlow<DialogUiState?> = MutableStateFlow(null)
    val dialogUiStateFlow = _dialogUiStateFlow.asStateFlow()

    private val networkLaneFlow: StateFlow<NetworkLane> =
        prefs.networkLaneFlow.map { it }.stateInDefault(viewModelScope, NetworkLane.PROD)

    private val lanesFlow: MutableStateFlow<Array<NetworkLane>> =
        MutableStateFlow(NetworkLane.values())

    /**
     * Each lane becomes one item that is selected only when it equals the current lane; with PROD
     * current, only the PROD item is marked. The list stays empty until the first combined value
     * arrives.
     */
    val laneMenuItems: StateFlow<List<SelectableItem<NetworkLane>>> =
        lanesFlow.combine(networkLaneFlow) { lanes, curLane ->
            lanes.map { SelectableItem(it, it == curLane) }
        }.stateInDefault(viewModelScope, emptyList())

    /**
     * Reads the first dev-mode value synchronously during construction, so later preference
     * changes do not update this property.
     */
    val isDevModeEnabled: Boolean = runBlocking { prefs.devModeEnabledFlow.first() }

    fun onNetworkLaneClicked(lane: NetworkLane) {
        // Choosing the lane already in use returns early and shows no dialog.
        if (networkLaneFlow.value == lane)
            return

        showMessageDialog(
            dialogUiStateFlow = _dialogUiStateFlow,
            messageComposable = { "Changing lanes requires a restart" },
            confirmButtonText = { "Restart" },
            confirmButtonClick = {
                viewModelScope.launch {
                    // Reset login
                    authManager.wellKnowns.setOauthSharePref(
                        "lastUpdated",
                        DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(OauthWellKnowns.DAWN_OF_TIME)
                    )
                    // join waits for logout to finish before the new lane is stored and the
                    // process restarts.
                    logout()

                    // The lane is saved before restart, so the relaunched process starts with it
                    // already in preferences.
                    prefs.setNetworkLane(lane)

                    // Restart app
                    restart()
                }
            },
        )
    }

    private fun restart() {
        // On leanback devices the leanback launch intent is tried first. When that is null, or on
        // other devices, the normal launch intent is used.
        val intent = application.packageName.let { packageName ->
            val intent =
                (if (application.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)) {
                    // TV
                    application.packageManager.getLeanbackLaunchIntentForPackage(packageName)
                } else {
                    null
                })
                    // Phone, or TV without a leanback launcher
                    ?: application.packageManager.getLaunchIntentForPackage(packageName)
            // Throws IllegalStateException when neither lookup finds a launchable activity.
            checkNotNull(intent) {
                "Unable to determine default activity for $packageName. Does an activity specify the DEFAULT category in its intent filter?"
            }
            // CLEAR_TASK makes the relaunched activity start in a fresh task rather than on top of
            // existing activities.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent
        }
        // NEW_TASK is needed because the activity is started from the application context rather
        // than from an activity.
        val phoenixIntent = Intent(application, PhoenixActivity::class.java)
        phoenixIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        phoenixIntent.putParcelableArrayListExtra(
            "phoenix_restart_intents",
            arrayListOf(intent)
        )
        phoenixIntent.putExtra(
            "phoenix_main_process_pid",
            android.os.Process.myPid()
        )
        application.startActivity(phoenixIntent)
    }

    private suspend fun logout() {
        dataStateManager.logout().join()
    }
}
