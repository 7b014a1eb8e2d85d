package org.valdaza.mobile.commons.datastore

import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey

/**
 * Brings a preferences store up to [version]: runs each step that applies, then records the
 * version, so the steps run once.
 */
class PreferenceMigrations(
    private val version: Int,
    private val migrations: List<DataMigration<Preferences>>,
) : DataMigration<Preferences> {
    override suspend fun shouldMigrate(currentData: Preferences) = (currentData[VERSION_KEY] ?: 0) < version

    override suspend fun migrate(currentData: Preferences): Preferences {
        var data = currentData
        migrations.forEach { if (it.shouldMigrate(data)) data = it.migrate(data) }
        return data.toMutablePreferences().apply { this[VERSION_KEY] = version }
    }

    override suspend fun cleanUp() = migrations.forEach { it.cleanUp() }

    private companion object {
        val VERSION_KEY = intPreferencesKey("PREFERENCES_VERSION")
    }
}
