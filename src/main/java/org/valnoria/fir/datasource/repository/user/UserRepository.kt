/*
 * Keeps the signed-in user's server-side state in step with local storage: the push registration,
 * the time zone list and choice, closed-issue history settings, notification settings, and the
 * user profile with its facilities. Each remote call goes through userRemote and returns an
 * ApiResponse. Successes are written to userLocal or prefs, and failures are logged or reported.
 * Methods ending in Flow launch their work in applicationScope and return a MutableStateFlow at
 * once; it starts as Running or Loading and is set once by the launched coroutine. The stored app
 * instance id ties syncFCMTokens, its two helpers and unregisterFCMTokens together: a blank id
 * means register anew, and a 404 blanks it so the next run registers.
 */
package org.valnoria.fir.datasource.repository.user

import androidx.work.ListenableWorker
import co.touchlab.kermit.Logger
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import com.google.firebase.messaging.FirebaseMessaging
import org.valdaza.mobile.commons.network.ApiResponse
import org.valdaza.mobile.commons.network.message
import org.valnoria.fir.datasource.AsyncStatus
import org.valnoria.fir.datasource.repository.facility.FacilityLocalSource
import org.valnoria.fir.datasource.repository.facility.FacilityRemoteSource
import org.valnoria.fir.datasource.repository.issuetype.IssueTypeRepository
import org.valnoria.fir.datasource.webservice.AsyncResponse
import org.valnoria.fir.datasource.webservice.dto.DtoClosedIssueHistory
import org.valnoria.fir.datasource.webservice.dto.DtoFCMPayload
import org.valnoria.fir.datasource.webservice.dto.DtoFCMRegistration
import org.valnoria.fir.datasource.webservice.dto.DtoFCMResult
import org.valnoria.fir.datasource.webservice.dto.DtoFCMUpdate
import org.valnoria.fir.datasource.webservice.dto.DtoHistoryUpdate
import org.valnoria.fir.datasource.webservice.dto.DtoNotificationSettings
import org.valnoria.fir.datasource.webservice.dto.DtoUser
import org.valnoria.fir.di.CoroutineDispatchers
import org.valnoria.fir.domain.Iso3Locale
import org.valnoria.fir.domain.toDomain
import org.valnoria.fir.domain.toDto
import org.valnoria.fir.model.datastore.AppPreferenceDataSource
import org.valnoria.fir.ux.settings.notifications.NotificationSettings
import org.valnoria.ldsaccount.model.domain.ChurchAccountId

class UserRepository(
    private val applicationScope: CoroutineScope,
    private val dispatchers: CoroutineDispatchers,
    private val facilityLocal: FacilityLocalSource,
    private val facilityRemote: FacilityRemoteSource,
    private val issueTypeRepository: IssueTypeRepository,
    private val prefs: AppPreferenceDataSource,
    private val userLocal: UserLocalSource,
    private val userRemote: UserRemoteSource,
) {

    /**
     * Blocks the calling thread so it can hand a WorkManager result straight back. It does nothing
     * remote when there is no account id or the push token can't be fetched.
     */
    fun syncFCMTokens(): ListenableWorker.Result =
        runBlocking {
            // A null or blank stored account id ends the job as failure, so no registration is
            // ever sent without an account.
            val accountId = userLocal.getChurchAccountId()?.value?.let { ChurchAccountId(it) }?.takeIf { it.value.isNotBlank() }
            if (accountId == null) return@runBlocking ListenableWorker.Result.failure()

            // Any exception while fetching the token gives failure, not retry.
            val fcmToken = try {
                FirebaseMessaging.getInstance().token.await()
            } catch (e: Exception) {
                return@runBlocking ListenableWorker.Result.failure()
            }

            // A blank id means this install was never registered or was reset by a 404 or by
            // unregisterFCMTokens.
            val appInstanceId = userLocal.getAppInstanceId()
            if (appInstanceId.isBlank()) {
                this@UserRepository.registerAppInstanceId(accountId.value, fcmToken)
            } else {
                this@UserRepository.updateAppInstanceId(appInstanceId, fcmToken)
            }
        }

    /**
     * Success stores the server's new id, so later runs take the update path. Only a 404 client
     * error clears the id and asks for a retry; any other error or exception gives failure.
     */
    private suspend fun registerAppInstanceId(accountId: String, fcmToken: String): ListenableWorker.Result {
        val response: ApiResponse<DtoFCMResult> =
            userRemote.registerAppInstance(DtoFCMRegistration(DtoFCMPayload(accountId), fcmToken))
        if (response is ApiResponse.Success) {
            userLocal.setAppInstanceId(response.data.appInstanceId)
            return ListenableWorker.Result.success()
        }
        if (response is ApiResponse.Failure.Error) {
            // Matches only when the failure is a Client error whose details is an HttpResponse
            // with status 404.
            if (((response as? ApiResponse.Failure.Error.Client)?.details as? HttpResponse)?.status == HttpStatusCode.NotFound) {
                userLocal.setAppInstanceId("")
                return ListenableWorker.Result.retry()
            }
        }
        return ListenableWorker.Result.failure()
    }

    /**
     * On a 404 the stored id is blanked, so the retried run goes through registerAppInstanceId and
     * gets a fresh id.
     */
    private suspend fun updateAppInstanceId(appInstanceId: String, fcmToken: String): ListenableWorker.Result {
        val response = userRemote.updateAppInstance(appInstanceId, DtoFCMUpdate(fcmToken))
        if (response is ApiResponse.Success) {
            return ListenableWorker.Result.success()
        }
        if (response is ApiResponse.Failure.Error) {
            if (((response as? ApiResponse.Failure.Error.Client)?.details as? HttpResponse)?.status == HttpStatusCode.NotFound) {
                userLocal.setAppInstanceId("")
                return ListenableWorker.Result.retry()
            }
        }
        return ListenableWorker.Result.failure()
    }

    /**
     * Fire-and-forget on the default dispatcher, returning before the delete is sent. The local id
     * is cleared after the delete call whatever it returned, so a later syncFCMTokens registers a
     * new instance.
     */
    fun unregisterFCMTokens() {
        applicationScope.launch(dispatchers.default) {
            val appInstanceId = userLocal.getAppInstanceId()
            if (appInstanceId.isNotBlank()) {
                userRemote.deleteAppInstance(appInstanceId)
                userLocal.setAppInstanceId("")
            }
        }
    }

    /**
     * On failure the error is only logged and the previously stored options stay in prefs.
     */
    suspend fun syncTimeZones() {
        val response: ApiResponse<List<String>> = userRemote.getTimeZones()
        if (response is ApiResponse.Success) {
            prefs.setTimeZoneOptions(response.data.toSet())
        }
        if (response is ApiResponse.Failure) {
            Logger.e(response.message())
        }
    }

    /**
     * Also refreshes the stored options as a side effect. It returns "" when the request fails or
     * the server list is empty.
     */
    suspend fun getDefaultTimeZone(): String {
        val response = userRemote.getTimeZones()
        if (response is ApiResponse.Success) {
            prefs.setTimeZoneOptions(response.data.toSet())
            val validTimeZones = response.data
            // Supported zone matching the last part of the device zone id, else the first supported zone
            return TimeZone.getDefault().id.split("/").reversed()
                .map { deviceZone ->
                    validTimeZones
                        .firstOrNull { validZone -> validZone.contains(deviceZone) }
                }.firstOrNull()
                ?: validTimeZones.firstOrNull()
                ?: ""
        }
        return ""
    }

    /**
     * Hands back the stored options immediately and refreshes them in the background. A failed
     * refresh is silently ignored, leaving the stored set unchanged.
     */
    fun getTimeZonesFlow(): Flow<Set<String>> {
        applicationScope.launch {
            val response: ApiResponse<List<String>> = userRemote.getTimeZones()
            if (response is ApiResponse.Success) {
                prefs.setTimeZoneOptions(response.data.toSet())
            }
        }
        return prefs.timeZoneOptionsFlow
    }

    /**
     * On success, the server copy replaces the local settings; on failure, they are kept and the
     * error is logged.
     */
    suspend fun syncClosedHistorySettings() {
        val response: ApiResponse<DtoClosedIssueHistory> = userRemote.getClosedIssueHistorySettings()
        if (response is ApiResponse.Success) {
            userLocal.updateClosedIssueHistorySettings(response.data)
        }
        if (response is ApiResponse.Failure) {
            Logger.e(response.message())
        }
    }

    /**
     * Reads only the local copy; call syncClosedHistorySettings first to get server values.
     */
    suspend fun closedIssueHistorySettings() =
        userLocal.closedIssueHistorySettings()

    /**
     * The local settings are updated before the status turns Success, so observers reading them
     * after Success see the new values. A failure sets Error carrying the response message.
     */
    fun updateClosedIssueHistoryFlow(update: DtoHistoryUpdate): MutableStateFlow<AsyncStatus> {
        val stateFlow = MutableStateFlow<AsyncStatus>(AsyncStatus.Running.INSTANCE)
        applicationScope.launch {
            val response: ApiResponse<DtoClosedIssueHistory> = userRemote.updateClosedHistorySettings(update)
            if (response is ApiResponse.Success) {
                userLocal.updateClosedIssueHistorySettings(response.data)
                stateFlow.value = AsyncStatus.Success.INSTANCE
            }
            if (response is ApiResponse.Failure) {
                Logger.e(response.message())
                stateFlow.value = AsyncStatus.Error(Throwable(response.message()))
            }
        }
        return stateFlow
    }

    /**
     * Each section whose label is null or blank is turned into null rather than mapped. On failure
     * the flow holds Error with the response message.
     */
    fun getNotificationSettingsFlow(locale: Iso3Locale): MutableStateFlow<AsyncResponse<NotificationSettings>> {
        val stateFlow = MutableStateFlow<AsyncResponse<NotificationSettings>>(AsyncResponse.Loading(null))
        applicationScope.launch {
            val response: ApiResponse<DtoNotificationSettings> = userRemote.getNotificationSettings(locale)
            if (response is ApiResponse.Success) {
                stateFlow.value = AsyncResponse.Success(
                    NotificationSettings(
                        deliveryPreferences = if (response.data.deliveryPreferences?.label.isNullOrBlank()) null else response.data.deliveryPreferences?.toDomain(),
                        events = if (response.data.events?.label.isNullOrBlank()) null else response.data.events?.toDomain()
                    )
                )
            }
            if (response is ApiResponse.Failure) {
                stateFlow.value = AsyncResponse.Error(response.message())
            }
        }
        return stateFlow
    }

    /**
     * The try block also catches exceptions from the call or the DTO mapping. Those give
     * Error(null) with no message, while an ApiResponse.Failure gives Error with its message.
     */
    fun updateNotificationSettingsFlow(
        settings: NotificationSettings,
    ): MutableStateFlow<AsyncStatus> {
        val asyncStatus = MutableStateFlow<AsyncStatus>(AsyncStatus.Running.INSTANCE)
        applicationScope.launch(dispatchers.default) {
            try {
                val response = userRemote.putNotificationSettings(
                    DtoNotificationSettings(
                        deliveryPreferences = settings.deliveryPreferences?.toDto(),
                        events = settings.events?.toDto(),
                    ),
                )
                if (response is ApiResponse.Success) {
                    asyncStatus.value = AsyncStatus.Success.INSTANCE
                }
                if (response is ApiResponse.Failure) {
                    val e = Throwable(response.message())
                    Logger.e(FAILED_TO_UPDATE_SETTINGS_MESSAGE, e)
                    asyncStatus.value = AsyncStatus.Error(Throwable(response.message()))
                }
            } catch (e: Exception) {
                Logger.e(FAILED_TO_UPDATE_SETTINGS_MESSAGE, e)
                asyncStatus.value = AsyncStatus.Error(null)
            }
        }
        return asyncStatus
    }

    /**
     * Sends the zone with the flag set to true, unlike syncSettings. On success it stores the name
     * the server echoes back, not the argument.
     */
    fun setTimeZoneFlow(timezone: String): MutableStateFlow<AsyncStatus> {
        val stateFlow = MutableStateFlow<AsyncStatus>(AsyncStatus.Running.INSTANCE)
        applicationScope.launch(dispatchers.default) {
            val response = userRemote.syncTimezone(timezone, true)

            if (response is ApiResponse.Success) {
                userLocal.setTimeZone(response.data.name)
                stateFlow.value = AsyncStatus.Success.INSTANCE
            }
            if (response is ApiResponse.Failure) {
                Logger.e(response.message())
                stateFlow.value = AsyncStatus.Error(Throwable(response.message()))
            }
        }
        return stateFlow
    }

    /**
     * Runs in order: history settings, then the zone list, then the zone itself. The zone is the
     * stored non-blank one, or else getDefaultTimeZone, which fetches the list a second time. It
     * is sent with the flag false, and a failed sync is ignored without logging.
     */
    suspend fun syncSettings() {
        syncClosedHistorySettings()
        syncTimeZones()
        val tz = userLocal.getTimeZone()?.ifBlank { null } ?: getDefaultTimeZone()
        val response = userRemote.syncTimezone(tz, false)
        if (response is ApiResponse.Success)
            userLocal.setTimeZone(response.data.name)
    }

    /**
     * Runs on the io dispatcher. It returns true whenever the user fetch succeeds, even if the
     * facility step fails or is skipped. A failed fetch clears the local user info and returns
     * false.
     */
    suspend fun syncUser(): Boolean =
        withContext(dispatchers.io) {
            val response: ApiResponse<DtoUser> = userRemote.getUser()
            if (response is ApiResponse.Success) {
                val dtoUser = response.data
                userLocal.setUserInfo(dtoUser)

                // Without a structure number the user info is already saved, so it returns true
                // and leaves stored facilities untouched.
                val structureNumber = dtoUser.emergencyContactInformation?.structureNumber ?: return@withContext true
                val facilitiesResponse = facilityRemote.getFacilities(listOf(structureNumber))
                if (facilitiesResponse is ApiResponse.Success) {
                    val userFacilities = facilitiesResponse.data
                    facilityLocal.saveUserFacilities(userFacilities)
                    // Unit issue types are synced only for the first returned facility, and only
                    // when it has a dtaAreaUnitNumber.
                    userFacilities.firstOrNull()?.dtaAreaUnitNumber?.let { issueTypeRepository.syncUnitIssueTypes(it.toLong()) }
                }
                // Facility errors are only logged at debug level; the user info saved above is
                // kept.
                if (facilitiesResponse is ApiResponse.Failure.Exception) {
                    Logger.d("Unable to get user facility data: ${facilitiesResponse.message}")
                }
                if (facilitiesResponse is ApiResponse.Failure.Error) {
                    Logger.d("Unable to get user facility data: ${facilitiesResponse.message}")
                }

                return@withContext true
            }
            if (response is ApiResponse.Failure.Exception) {
                Logger.d("Clearing user data: ${response.message}")
                userLocal.clearUserInfo()
                return@withContext false
            }
            if (response is ApiResponse.Failure.Error) {
                Logger.d("Clearing user data: ${response.message}")
                userLocal.clearUserInfo()
                return@withContext false
            }
            // Fallback for any response that is neither a success nor one of the two failure kinds
            // above; local data is left as it is.
            return@withContext false
        }

    /**
     * Shared by both log calls in updateNotificationSettingsFlow.
     */
    companion object {
        private const val FAILED_TO_UPDATE_SETTINGS_MESSAGE = "Failed to update settings"
    }
}
