/*
 * Copies values from legacy shared preferences into datastore preferences. migrate walks every
 * legacy entry, matches it on both its legacy name and its runtime type, and writes it under the
 * matching datastore key. The writes go into a mutable copy, which is returned as read-only
 * Preferences. An entry with an unknown name or an unexpected value type is skipped without any
 * error.
 */
package org.valnoria.fir.model.datastore

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import co.touchlab.kermit.Logger
import org.valnoria.fir.model.datastore.AppPreferenceDataSource.Key

internal class LegacyPreferencesMigration {

    suspend fun migrate(
        currentData: SharedPreferencesView,
        preferences: MutablePreferences
    ): Preferences {
        Logger.d { "Migrating LEGACY shared preferences..." }
        // Working on a copy keeps the entries the datastore already holds, unless a legacy entry
        // with the same meaning overwrites them.
        val mutablePreferences = preferences.toMutablePreferences()

        currentData.getAll().forEach { (key, value) ->
            when {
                key == "userName" && value is String -> mutablePreferences[Key.USER_NAME] = value
                key == "userPhone" && value is String -> mutablePreferences[Key.USER_PHONE] = value
                key == "userEmail" && value is String -> mutablePreferences[Key.USER_EMAIL] = value
                // The legacy text is pipe-delimited, so "a|b|a" becomes the set {a, b}, losing
                // both duplicates and order; an empty string becomes a set holding one empty
                // string.
                key == "timezoneOptions" && value is String -> mutablePreferences[Key.TIMEZONE_OPTIONS] = value.split("|").toSet()
                key == "selectedTimezone" && value is String -> mutablePreferences[Key.SELECTED_TIMEZONE] = value
                key == "allowBiometricForPin" && value is Boolean -> mutablePreferences[Key.ALLOW_BIOMETRIC_FOR_PIN] = value
                key == "initialRemoteConfigComplete" && value is Boolean -> mutablePreferences[Key.INITIAL_REMOTE_CONFIG_COMPLETE] = value
                // The type checks are exact, so an Int-stored lastNotifyId is copied, while a
                // Long-stored one matches no branch and is dropped.
                key == "lastNotifyId" && value is Int -> mutablePreferences[Key.LAST_NOTIFY_ID] = value
                key == "lastCleanup" && value is Long -> mutablePreferences[Key.LAST_CLEANUP] = value
                key == "editableStatusId" && value is Long -> mutablePreferences[Key.EDITABLE_STATUS_ID] = value
                key == "userStructureNumber" && value is String -> mutablePreferences[Key.USER_STRUCTURE_NUMBER] = value
                key == "appInstanceId" && value is String -> mutablePreferences[Key.APP_INSTANCE_ID] = value
                key == "maintenanceStart" && value is String -> mutablePreferences[Key.MAINTENANCE_START] = value
                key == "maintenanceDuration" && value is Long -> mutablePreferences[Key.MAINTENANCE_DURATION] = value
                key == "devModeEnabled" && value is Boolean -> mutablePreferences[Key.DEV_MODE_ENABLED] = value
                // The legacy name devNetworkLane maps to Key.NETWORK_LANE.
                key == "devNetworkLane" && value is String -> mutablePreferences[Key.NETWORK_LANE] = value
                key == "lastInstalledVersionCode" && value is Int -> mutablePreferences[Key.LAST_INSTALLED_VERSION_CODE] = value
                key == "workSchedulerVersion" && value is Int -> mutablePreferences[Key.WORK_SCHEDULER_VERSION] = value
            }
        }

        Logger.d { "Finished migrating LEGACY shared preferences." }

        // The result is a read-only snapshot of the copy, holding old and migrated entries
        // together.
        return mutablePreferences.toPreferences()
    }
}
