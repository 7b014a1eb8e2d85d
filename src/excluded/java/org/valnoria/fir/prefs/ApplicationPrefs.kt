/*
 * Keeps app-wide settings in the preference container named "PROTECTED_NAMESPACE". These include a
 * version used for one-time key migration, an encrypted database password, counters and
 * timestamps, and a developer-mode flag mirrored into LiveData. migrate() is meant to run before
 * the other values are relied on.
 */
package org.valnoria.fir.prefs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import java.util.UUID

import javax.inject.Inject
import javax.inject.Singleton

import org.valnoria.mobile.prefs.PrefsContainer

@Singleton
class ApplicationPrefs @Inject constructor() : PrefsContainer("PROTECTED_NAMESPACE") {

    companion object {
        private const val PREF_DEV_MODE = "PREF_DEV_MODE"
        const val PREF_VERSION = "PREF_VERSION"
        const val WORK_SCHEDULER_VERSION = "WORK_SCHEDULER_VERSION"

        private const val CURRENT_PREFS_VERSION = 1
    }

    var prefsVersion by SharedPref(0, PREF_VERSION)
    /**
     * A fresh random UUID is created on each construction, but it is only the delegate's default
     * value.
     */
    var databasePassword by EncryptSharedPref(UUID.randomUUID().toString())
    var lastNotifyId by SharedPref(0)
    var lastCleanup by SharedPref(0L)

    private val _devModeEnabledLiveData = MutableLiveData<Boolean>()
    private var devModeEnabled by SharedPref(false, PREF_DEV_MODE, liveData = _devModeEnabledLiveData)

    var workSchedulerVersion by SharedPref(0, WORK_SCHEDULER_VERSION)

    /**
     * This init block runs after the property initializers above it, so the delegate already
     * exists. It seeds the LiveData with the stored flag so observers see a value before any
     * toggle.
     */
    init {
        _devModeEnabledLiveData.value = devModeEnabled
    }

    val devModeEnabledLiveData: LiveData<Boolean> get() = _devModeEnabledLiveData

    fun migrate() {
        // Only version 0 has cleanup steps. Any other version that differs from
        // CURRENT_PREFS_VERSION skips straight to the assignment below.
        if (prefsVersion != CURRENT_PREFS_VERSION) {
            when (prefsVersion) {
                0 -> {
                    // Removing prefs
                    val preferences = getManagedContainer("PROTECTED_NAMESPACE")
                    val editor = preferences.edit()
                    editor.remove("version")
                    editor.remove("PREF_SERVICE_LANE")
                    editor.remove("allowMetered")
                    editor.apply()
                }
            }
        }
        // The version is set unconditionally, so the removals above run at most once per stored
        // version.
        prefsVersion = CURRENT_PREFS_VERSION
    }

    /**
     * The write goes through the delegate, which also updates devModeEnabledLiveData. The stored
     * value is then read back and returned.
     */
    fun toggleDeveloperMode(): Boolean {
        devModeEnabled = devModeEnabled.not()
        return devModeEnabled
    }

}
