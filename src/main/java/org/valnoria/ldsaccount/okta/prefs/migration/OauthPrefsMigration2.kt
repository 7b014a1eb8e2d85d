package org.valnoria.ldsaccount.okta.prefs.migration

import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences
import org.valnoria.ldsaccount.okta.prefs.DeprecatedAuthKey

/**
 * Version 2 keeps tokens under the AuthKey names; the entries under the deprecated names cannot be
 * read by it and are dropped, so those accounts sign in again.
 */
class OauthPrefsMigration2 : DataMigration<Preferences> {
    private fun Preferences.deprecatedKeys() =
        asMap().keys.filter { key -> DeprecatedAuthKey.entries.any { key.name.startsWith(it.key + "_") } }

    override suspend fun shouldMigrate(currentData: Preferences) = currentData.deprecatedKeys().isNotEmpty()

    override suspend fun migrate(currentData: Preferences): Preferences =
        currentData.toMutablePreferences().apply { currentData.deprecatedKeys().forEach { remove(it) } }

    override suspend fun cleanUp() = Unit
}
