/*
 * Shows remote config values on a settings screen as text lines that reload on demand. Each
 * refresh signal runs an activate and then a fetch against Firebase Remote Config, and then reads
 * a fixed list of keys. The shared refreshing flag is raised before this work and lowered after
 * it. The UI state bundles the values, the flag and the refresh trigger.
 */
package org.valnoria.fir.ux.settings.remoteconfig

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.tasks.await
import org.valdaza.mobile.commons.flow.RefreshFlow
import org.valnoria.fir.model.config.RemoteConfig
import org.valdaza.mobile.commons.flow.stateInDefault

class RemoteConfigViewModel(private val remoteConfig: RemoteConfig) : ViewModel() {
    val isRefreshingFlow = MutableStateFlow(false)
    private val refreshFlow = RefreshFlow()

    private val configValuesFlow = refreshFlow.map {
        isRefreshingFlow.value = true
        delay(500)
        try {
            Logger.d("RemoteConfig: activate")
            // Activation comes before the fetch, so it applies values fetched on an earlier pass;
            // values from this fetch are not activated here.
            remoteConfig.firebaseRemoteConfig.activate().await()
            Logger.d("RemoteConfig: fetch  now=true")
            remoteConfig.firebaseRemoteConfig.fetch(0).await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.w("RemoteConfig: refresh failed", e)
        }
        val info = getRemoteConfigInfo()
        isRefreshingFlow.value = false
        info
    }.stateInDefault(viewModelScope, emptyList())

    val uiState = RemoteConfigUiState(
        configValuesFlow = configValuesFlow,
        isRefreshingFlow = isRefreshingFlow,
        onRefresh = refreshFlow::refresh,
    )

    /**
     * Each key is paired with its string value and formatted as "* key: value", keeping list
     * order, for example "* cdnBaseUrl: " followed by its value.
     */
    private fun getRemoteConfigInfo() : ArrayList<String> {
        return remoteConfig.run {
            arrayListOf(
                "recentFacilityLimit" to getString("recentFacilityLimit"),
                "enableFirebaseAnalytics" to getString("enableFirebaseAnalytics"),
                "enableAdobeAnalytics" to getString("enableAdobeAnalytics"),
                "createIssueMaxPhotos" to getString("createIssueMaxPhotos"),
                "maintenanceId6" to getString("maintenanceId6"),
                "maintenanceId5" to getString("maintenanceId5"),
                "maintenanceId4" to getString("maintenanceId4"),
                "maintenanceId3" to getString("maintenanceId3"),
                // BaseUrls
                "pushConfigBaseUrl" to getString("pushConfigBaseUrl"),
                "cdnBaseUrl" to getString("cdnBaseUrl"),
                "apiBaseUrl" to getString("apiBaseUrl"),
                "feedbackEmail" to getString("feedbackEmail"),
                "minimumSoftwareRequirements" to getString("minimumSoftwareRequirements"),
            ).map {
                "* ${it.first}: ${it.second}"
            }.toCollection(arrayListOf())
        }
    }
}
