/*
 * Keeps the app's settings in one Preferences DataStore file named "app", reached through the
 * Application context. Each setting is read as a Flow that maps the store's data stream through a
 * key from Key, fills in a default where one is given, and drops repeats with
 * distinctUntilChanged. Setters come in two kinds: suspend functions that return once the edit has
 * finished, and ...Async functions that launch the edit in applicationScope and return at once, so
 * a read right after an Async call may still see the old value. Enums are stored by name, instants
 * as ISO text or epoch millis, and the closed-issue history as JSON. checkDevMode also sets the
 * level of the injected HttpLoggingInterceptor.
 */
package org.valnoria.fir.model.datastore

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import co.touchlab.kermit.Logger
import java.time.Instant
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import okhttp3.logging.HttpLoggingInterceptor
import org.valnoria.dev.library.MobileDevUtil
import org.valnoria.fir.BuildConfig
import org.valnoria.fir.datasource.repository.issue.FilterReportedBy
import org.valnoria.fir.datasource.repository.issue.FilterSortOrder
import org.valnoria.fir.datasource.webservice.dto.DtoClosedIssueHistory
import org.valnoria.fir.datasource.webservice.dto.DtoUser
import org.valnoria.fir.domain.Iso3Locale
import org.valnoria.fir.model.config.NetworkLane
import org.valnoria.fir.model.maintenance.MaintenanceModeTimeframe

/**
 * application is the Context receiver for dataStore in every read and write, and json encodes and
 * decodes the closed-issue history setting.
 */
class AppPreferenceDataSource(
    internal val application: Application,
    private val applicationScope: CoroutineScope,
    private val httpLoggingInterceptor: HttpLoggingInterceptor,
    internal val json: Json
) {

    // must be initialized before the flows below read from it
    val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "app",
        produceMigrations = {
            listOf()
        },
        corruptionHandler = ReplaceFileCorruptionHandler { ex ->
            Logger.e(ex) { "Preference requests corrupted" }
            // On a corrupt file the handler logs the error and replaces the contents with empty
            // preferences, so every flow then reads its default or null.
            emptyPreferences()
        }
    )

    /**
     * The data stream emits the whole Preferences on a write to any key, so without
     * distinctUntilChanged each flow would re-emit its unchanged value on unrelated writes.
     */
    private val selectedFacilityFlow = application.dataStore.data.map { it[Key.SELECTED_FACILITY] }.distinctUntilChanged()
    val appInstanceIdFlow = application.dataStore.data.appInstanceId()
    /**
     * Reads 0 until setLastInstalledVersionCode has stored a value.
     */
    val lastInstalledVersionCodeFlow = application.dataStore.data.map { it[Key.LAST_INSTALLED_VERSION_CODE] ?: 0 }.distinctUntilChanged()
    val workSchedulerVersionFlow = application.dataStore.data.map { it[Key.WORK_SCHEDULER_VERSION] }.distinctUntilChanged()
    /**
     * The JSON is decoded on every emission of the store, and repeats are then dropped by
     * comparing decoded DTOs. A stored string that does not decode makes decodeFromString throw
     * inside the flow.
     */
    val closedIssueHistorySettingsFlow = application.dataStore.data.map { prefs -> prefs[Key.CLOSED_ISSUE_HISTORY_SETTINGS]?.let { json.decodeFromString(DtoClosedIssueHistory.serializer(), it) } }.distinctUntilChanged()
    /**
     * An absent key reads as an empty set.
     */
    val timeZoneOptionsFlow = application.dataStore.data.map { it[Key.TIMEZONE_OPTIONS] ?: emptySet() }.distinctUntilChanged()
    val selectedTimeZoneFlow = application.dataStore.data.map { it[Key.SELECTED_TIMEZONE] }.distinctUntilChanged()
    /**
     * Falls back to the device language while none is stored.
     */
    val iso3LocaleFlow = application.dataStore.data.map { prefs -> Iso3Locale(prefs[Key.ISO3LOCALE] ?: Locale.getDefault().isO3Language) }.distinctUntilChanged()
    /**
     * An absent key reads as false.
     */
    val allowBiometricForPinFlow = application.dataStore.data.map { it[Key.ALLOW_BIOMETRIC_FOR_PIN] ?: false }.distinctUntilChanged()
    val localAuthorizationExpirationFlow = application.dataStore.data.localAuthorizationInstant()
    val userNameFlow = application.dataStore.data.map { it[Key.USER_NAME] }.distinctUntilChanged()
    val userPhoneFlow = application.dataStore.data.map { it[Key.USER_PHONE] }.distinctUntilChanged()
    val userEmailFlow = application.dataStore.data.map { it[Key.USER_EMAIL] }.distinctUntilChanged()
    val userStructureNumberFlow = application.dataStore.data.map { it[Key.USER_STRUCTURE_NUMBER] }.distinctUntilChanged()
    /**
     * The stored enum name is turned back with NetworkLane::valueOf, which throws for a name that
     * is not a constant. An absent key falls back to BuildConfig.DEFAULT_NETWORK_LANE.
     */
    val networkLaneFlow = application.dataStore.data.map { it[Key.NETWORK_LANE]?.let(NetworkLane::valueOf) ?: BuildConfig.DEFAULT_NETWORK_LANE }.distinctUntilChanged()
    /**
     * Null until checkDevMode has run once; after that it holds true or false.
     */
    val devModeEnabledFlow = application.dataStore.data.map { it[Key.DEV_MODE_ENABLED] }.distinctUntilChanged()
    /**
     * Instant::parse reads the ISO-8601 text that setMaintenanceModeTimeframe writes with
     * Instant.toString.
     */
    private val maintenanceStartFlow = application.dataStore.data.map { it[Key.MAINTENANCE_START]?.let(Instant::parse) }.distinctUntilChanged()
    private val maintenanceDurationFlow = application.dataStore.data.map { it[Key.MAINTENANCE_DURATION] }.distinctUntilChanged()
    /**
     * Emits only after both sources have emitted; null while either key is absent.
     */
    val maintenanceModeTimeframeFlow =
        combine(maintenanceStartFlow, maintenanceDurationFlow) { start, duration ->
            if (start != null && duration != null) MaintenanceModeTimeframe.fromStartAndDuration(start, duration) else null
        }
    /**
     * These override keys are written only by setMaintenanceModeTimeframeOverride, which sets
     * start and duration together, and no method here removes them.
     */
    private val maintenanceStartOverrideFlow = application.dataStore.data.map { it[Key.MAINTENANCE_START_OVERRIDE]?.let(Instant::parse) }.distinctUntilChanged()
    private val maintenanceDurationOverrideFlow = application.dataStore.data.map { it[Key.MAINTENANCE_DURATION_OVERRIDE] }.distinctUntilChanged()
    /**
     * Follows the same null rule as maintenanceModeTimeframeFlow. The combined result is not
     * deduplicated, but each input already is.
     */
    val maintenanceModeTimeframeOverrideFlow =
        combine(maintenanceStartOverrideFlow, maintenanceDurationOverrideFlow) { start, duration ->
            if (start != null && duration != null) MaintenanceModeTimeframe.fromStartAndDuration(start, duration) else null
        }
    /**
     * Reads null rather than false while the key was never written, so callers can tell "not yet
     * set" from false.
     */
    val initialRemoteConfigCompleteFlow = application.dataStore.data.map { it[Key.INITIAL_REMOTE_CONFIG_COMPLETE] }.distinctUntilChanged()

    /**
     * Reads 0L until setLastCleanup has stored a time.
     */
    val lastCleanupFlow = application.dataStore.data.map { it[Key.LAST_CLEANUP] ?: 0L }.distinctUntilChanged()
    val lastNotifyIdFlow = application.dataStore.data.map { it[Key.LAST_NOTIFY_ID] ?: 0 }.distinctUntilChanged()

    /**
     * This flow has no distinctUntilChanged, so it re-emits the same value on a write to any key.
     */
    val minimumSoftwareRequirementsOverrideFlow = application.dataStore.data.map { it[Key.MINIMUM_SOFTWARE_REQUIREMENTS_OVERRIDE] }

    /**
     * With no stored value, this reads as DESCENDING. After resetFiltersAsync it reads as
     * DESCENDING again.
     */
    val filterSortOrderFlow = application.dataStore.data.map { it[Key.FILTER_SORT_ORDER]?.let(FilterSortOrder::valueOf) ?: FilterSortOrder.DESCENDING }.distinctUntilChanged()
    /**
     * An absent key, including after resetFiltersAsync, reads as MINE.
     */
    val filterReportedByFlow = application.dataStore.data.map { it[Key.FILTER_REPORTED_BY]?.let(FilterReportedBy::valueOf) ?: FilterReportedBy.MINE }.distinctUntilChanged()
    /**
     * Splits the comma-joined text written by setFilterStatusAsync, so "A,B" reads back as ["A",
     * "B"]. A status that itself holds a comma comes back as two entries.
     */
    val filterStatusFlow = application.dataStore.data.map { it[Key.FILTER_STATUS]?.split(",") ?: emptyList() }.distinctUntilChanged()

    val showNewFeatureBannerFlow =
        application.dataStore.data.map {
            // An absent key reads as false.
            it[Key.SHOW_NEW_FEATURE_BANNER] ?: false
        }.distinctUntilChanged()

    /**
     * Dev mode is on only when the dev info is present, its flag is set, and the current epoch
     * millis are at or before expireTs. With expireTs = 1000, a check at 1000 gives true and one
     * at 1001 gives false. The result is written on every call, so devModeEnabledFlow stops
     * reading null after the first call.
     */
    suspend fun checkDevMode() {
        val devInfoDto = MobileDevUtil.requestDevInfo(application)
        val devMode = arrayOf(
            devInfoDto?.let {
                it.devModeEnabled && System.currentTimeMillis() <= it.expireTs
            } ?: false
        ).any { it }
        // The raw flag and expiry are logged even when the expiry has already passed.
        if (devInfoDto != null) {
            Logger.i { "devMode: [${devInfoDto.devModeEnabled}]  expire: [${Instant.ofEpochMilli(devInfoDto.expireTs)}]" }
        }
        // The flag is stored before the log level is applied. Both steps run on every call, so an
        // expired or missing dev info writes false.
        application.dataStore.edit { prefs -> prefs[Key.DEV_MODE_ENABLED] = devMode }
        // The level is matched by enum name. Dev mode off, a null dev info, null level or unknown
        // name leaves HTTP logging at NONE.
        val logLevel = (devInfoDto?.takeIf { devMode }?.httpLogLevel?.name?.let {
            try {
                HttpLoggingInterceptor.Level.valueOf(it)
            } catch (e: Exception) {
                null
            }
        } ?: HttpLoggingInterceptor.Level.NONE)
        // The injected interceptor's level is replaced on every call, which also resets it to NONE
        // once dev mode ends.
        httpLoggingInterceptor.level = logLevel
    }

    /**
     * Returns at once; the removal runs later in applicationScope.
     */
    fun clearUserDataAsync() {
        applicationScope.launch {
            clearUserInfo()
        }
    }

    /**
     * Removes only the four user contact keys in one edit, so the other settings survive.
     */
    suspend fun clearUserInfo() = application.dataStore.edit { prefs ->
        prefs.remove(Key.USER_NAME)
        prefs.remove(Key.USER_PHONE)
        prefs.remove(Key.USER_EMAIL)
        prefs.remove(Key.USER_STRUCTURE_NUMBER)
    }

    /**
     * After the removal the filter flows read back their defaults: DESCENDING, MINE and an empty
     * list.
     */
    fun resetFiltersAsync() {
        applicationScope.launch {
            application.dataStore.edit { prefs ->
                prefs.remove(Key.FILTER_SORT_ORDER)
                prefs.remove(Key.FILTER_REPORTED_BY)
                prefs.remove(Key.FILTER_STATUS)
            }
        }
    }

    suspend fun setAllowBiometricForPin(allow: Boolean) = application.dataStore.edit { prefs ->
        prefs[Key.ALLOW_BIOMETRIC_FOR_PIN] = allow
    }

    suspend fun setAppInstanceId(appInstanceId: String) = application.dataStore.edit { prefs ->
        prefs[Key.APP_INSTANCE_ID] = appInstanceId
    }

    /**
     * Uses the same json instance and serializer as closedIssueHistorySettingsFlow, so what is
     * written here can be decoded there.
     */
    suspend fun setClosedIssueHistorySettings(history: DtoClosedIssueHistory) = application.dataStore.edit { prefs ->
        prefs[Key.CLOSED_ISSUE_HISTORY_SETTINGS] = json.encodeToString(DtoClosedIssueHistory.serializer(), history)
    }

    /**
     * Stored by enum name, which filterReportedByFlow turns back with valueOf. Renaming a constant
     * would make an older stored value fail to parse.
     */
    fun setFilterReportedByAsync(reportedBy: FilterReportedBy) {
        applicationScope.launch {
            application.dataStore.edit { prefs -> prefs[Key.FILTER_REPORTED_BY] = reportedBy.name }
        }
    }

    /**
     * Stored by enum name for filterSortOrderFlow to read back with valueOf.
     */
    fun setFilterSortOrderAsync(sortOrder: FilterSortOrder) {
        applicationScope.launch {
            application.dataStore.edit { prefs -> prefs[Key.FILTER_SORT_ORDER] = sortOrder.name }
        }
    }

    /**
     * A null or empty list removes the key, which reads back as an empty list.
     */
    fun setFilterStatusAsync(statusList: List<String>?) {
        applicationScope.launch {
            application.dataStore.edit { prefs ->
                if (statusList.isNullOrEmpty()) {
                    prefs.remove(Key.FILTER_STATUS)
                } else {
                    // A non-empty list is stored as one comma-joined string.
                    prefs[Key.FILTER_STATUS] = statusList.joinToString(",")
                }
            }
        }
    }

    suspend fun setInitialRemoteConfigComplete(complete: Boolean) = application.dataStore.edit { prefs ->
        prefs[Key.INITIAL_REMOTE_CONFIG_COMPLETE] = complete
    }

    /**
     * A null locale removes the key, so iso3LocaleFlow falls back to the device language.
     */
    fun setIso3LocaleAsync(iso3Locale: Iso3Locale?) {
        applicationScope.launch {
            application.dataStore.edit { prefs ->
                if (iso3Locale == null) {
                    prefs.remove(Key.ISO3LOCALE)
                } else {
                    prefs[Key.ISO3LOCALE] = iso3Locale.value
                }
            }
        }
    }

    suspend fun setLastInstalledVersionCode(versionCode: Int) = application.dataStore.edit { prefs ->
        prefs[Key.LAST_INSTALLED_VERSION_CODE] = versionCode
    }

    suspend fun setLastCleanup(time: Long) = application.dataStore.edit { prefs ->
        prefs[Key.LAST_CLEANUP] = time
    }

    suspend fun setLastNotifyId(notifyId: Int) = application.dataStore.edit { prefs ->
        prefs[Key.LAST_NOTIFY_ID] = notifyId
    }

    /**
     * The instant is stored as epoch millis. A null removes the key.
     */
    fun setLocalAuthorizationExpirationAsync(expiration: Instant?) {
        applicationScope.launch {
            application.dataStore.edit { prefs ->
                if (expiration == null) {
                    prefs.remove(Key.LOCAL_AUTHORIZATION_INSTANT)
                } else {
                    prefs[Key.LOCAL_AUTHORIZATION_INSTANT] = expiration.toEpochMilli()
                }
            }
        }
    }

    /**
     * A null start removes MAINTENANCE_START but still writes the duration, so
     * maintenanceModeTimeframeFlow then reads null.
     */
    suspend fun setMaintenanceModeTimeframe(start: Instant?, duration: Long) = application.dataStore.edit { prefs ->
        if (start == null) prefs.remove(Key.MAINTENANCE_START) else prefs[Key.MAINTENANCE_START] = start.toString()
        prefs[Key.MAINTENANCE_DURATION] = duration
    }

    suspend fun setMaintenanceModeTimeframeOverride(start: Instant, duration: Long) = application.dataStore.edit { prefs ->
        prefs[Key.MAINTENANCE_START_OVERRIDE] = start.toString()
        prefs[Key.MAINTENANCE_DURATION_OVERRIDE] = duration
    }

    /**
     * A null override removes the key, so minimumSoftwareRequirementsOverrideFlow reads null.
     */
    fun setMinimumSoftwareRequirementsOverrideAsync(override: String?) {
        applicationScope.launch {
            application.dataStore.edit { prefs ->
                if (override == null) {
                    prefs.remove(Key.MINIMUM_SOFTWARE_REQUIREMENTS_OVERRIDE)
                } else {
                    prefs[Key.MINIMUM_SOFTWARE_REQUIREMENTS_OVERRIDE] = override
                }
            }
        }
    }

    /**
     * Stored by name for networkLaneFlow to read back with NetworkLane::valueOf.
     */
    suspend fun setNetworkLane(networkLane: NetworkLane) = application.dataStore.edit { prefs ->
        prefs[Key.NETWORK_LANE] = networkLane.name
    }

    suspend fun setSelectedTimeZone(timeZone: String) = application.dataStore.edit { prefs ->
        prefs[Key.SELECTED_TIMEZONE] = timeZone
    }

    suspend fun setShowNewFeatureBanner(show: Boolean) = application.dataStore.edit { prefs ->
        prefs[Key.SHOW_NEW_FEATURE_BANNER] = show
    }

    /**
     * Replaces the whole stored set instead of merging into it.
     */
    suspend fun setTimeZoneOptions(timeZoneOptions: Set<String>) = application.dataStore.edit { prefs ->
        prefs[Key.TIMEZONE_OPTIONS] = timeZoneOptions
    }

    fun setUserEmailAsync(email: String) {
        applicationScope.launch {
            application.dataStore.edit { prefs -> prefs[Key.USER_EMAIL] = email }
        }
    }

    /**
     * The fields are written by a Preferences extension inside one edit, so they change together.
     */
    suspend fun setUserInfo(user: DtoUser) = application.dataStore.edit { prefs -> prefs.setUserInfo(user) }

    fun setUserPhoneAsync(phone: String) {
        applicationScope.launch {
            application.dataStore.edit { prefs -> prefs[Key.USER_PHONE] = phone }
        }
    }

    suspend fun setWorkSchedulerVersion(version: Int) = application.dataStore.edit { prefs ->
        prefs[Key.WORK_SCHEDULER_VERSION] = version
    }

    /**
     * The string passed to each key factory is the name stored in the file. Changing it makes that
     * key read as absent for data that was already saved.
     */
    object Key {
        val APP_INSTANCE_ID = stringPreferencesKey("APP_INSTANCE_ID")
        val SELECTED_FACILITY = stringPreferencesKey("SELECTED_FACILITY")
        val LAST_INSTALLED_VERSION_CODE = intPreferencesKey("LAST_INSTALLED_VERSION_CODE")
        val WORK_SCHEDULER_VERSION = intPreferencesKey("WORK_SCHEDULER_VERSION")
        val CLOSED_ISSUE_HISTORY_SETTINGS = stringPreferencesKey("CLOSED_ISSUE_HISTORY_SETTINGS")
        val TIMEZONE_OPTIONS = stringSetPreferencesKey("TIMEZONE_OPTIONS")
        val SELECTED_TIMEZONE = stringPreferencesKey("SELECTED_TIMEZONE")
        val ISO3LOCALE = stringPreferencesKey("ISO3LOCALE")
        val ALLOW_BIOMETRIC_FOR_PIN = booleanPreferencesKey("ALLOW_BIOMETRIC_FOR_PIN")
        val LOCAL_AUTHORIZATION_INSTANT = longPreferencesKey("LOCAL_AUTHORIZATION_INSTANT")
        val USER_NAME = stringPreferencesKey("USER_NAME")
        val USER_PHONE = stringPreferencesKey("USER_PHONE")
        val USER_EMAIL = stringPreferencesKey("USER_EMAIL")
        val EDITABLE_STATUS_ID = longPreferencesKey("EDITABLE_STATUS_ID")
        val USER_STRUCTURE_NUMBER = stringPreferencesKey("USER_STRUCTURE_NUMBER")
        val NETWORK_LANE = stringPreferencesKey("NETWORK_LANE")
        val DEV_MODE_ENABLED = booleanPreferencesKey("DEV_MODE_ENABLED")
        val MAINTENANCE_START = stringPreferencesKey("MAINTENANCE_START")
        val MAINTENANCE_DURATION = longPreferencesKey("MAINTENANCE_DURATION")
        val MAINTENANCE_START_OVERRIDE = stringPreferencesKey("MAINTENANCE_START_OVERRIDE")
        val MAINTENANCE_DURATION_OVERRIDE = longPreferencesKey("MAINTENANCE_DURATION_OVERRIDE")
        val INITIAL_REMOTE_CONFIG_COMPLETE = booleanPreferencesKey("INITIAL_REMOTE_CONFIG_COMPLETE")
        val LAST_CLEANUP = longPreferencesKey("LAST_CLEANUP")
        val LAST_NOTIFY_ID = intPreferencesKey("LAST_NOTIFY_ID")
        val MINIMUM_SOFTWARE_REQUIREMENTS_OVERRIDE = stringPreferencesKey("MINIMUM_SOFTWARE_REQUIREMENTS_OVERRIDE")
        val FILTER_SORT_ORDER = stringPreferencesKey("FILTER_SORT_ORDER")
        val FILTER_REPORTED_BY = stringPreferencesKey("FILTER_REPORTED_BY")
        val FILTER_STATUS = stringPreferencesKey("FILTER_STATUS")
        val SHOW_NEW_FEATURE_BANNER = booleanPreferencesKey("SHOW_NEW_FEATURE_BANNER")
    }

}
