/*
 * Keeps the user's local state: time zone, app instance id, closed issue history settings and user
 * info are stored in AppPreferenceDataSource, and the account id comes from AuthenticationManager.
 * Each getter returns the first value its preference flow emits. Time zone and user info writes
 * suspend until stored, while app instance id and history writes are launched on appScope and
 * return at once.
 */
package org.valnoria.fir.datasource.repository.user

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.valnoria.fir.datasource.webservice.dto.DtoClosedIssueHistory
import org.valnoria.fir.datasource.webservice.dto.DtoUser
import org.valnoria.fir.model.datastore.AppPreferenceDataSource
import org.valnoria.ldsaccount.model.domain.ChurchAccountId
import org.valnoria.ldsaccount.okta.AuthenticationManager

class UserLocalSource(
    private val appScope: CoroutineScope,
    private val authenticationManager: AuthenticationManager,
    private val prefs: AppPreferenceDataSource,
) {
    suspend fun setTimeZone(value: String) {
        prefs.setSelectedTimeZone(value)
    }
    suspend fun getTimeZone() = prefs.selectedTimeZoneFlow.first()

    suspend fun getAppInstanceId() = prefs.appInstanceIdFlow.first()

    fun setAppInstanceId(appInstanceId: String) {
        // Launched rather than awaited, so a getAppInstanceId call made right after may still
        // return the previous id.
        appScope.launch {
            prefs.setAppInstanceId(appInstanceId)
        }
    }

    suspend fun getChurchAccountId(): ChurchAccountId? = authenticationManager.getCurrentChurchAccountId()

    suspend fun setUserInfo(dtoUser: DtoUser): Boolean {
        // The result is true on every return; there is no path that yields false.
        prefs.setUserInfo(dtoUser)
        return true
    }

    suspend fun clearUserInfo() {
        prefs.clearUserInfo()
    }

    suspend fun closedIssueHistorySettings() = prefs.closedIssueHistorySettingsFlow.first()

    fun updateClosedIssueHistorySettings(history: DtoClosedIssueHistory) {
        appScope.launch {
            prefs.setClosedIssueHistorySettings(history)
        }
    }
}
