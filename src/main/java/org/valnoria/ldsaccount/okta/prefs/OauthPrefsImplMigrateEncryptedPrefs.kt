/*
 * Copies every string-valued entry from the first preference set into the second under the same
 * key; entries whose values are not strings are skipped.
 */
package org.valnoria.ldsaccount.okta.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal suspend fun OauthPrefsImpl.migrateEncryptedPrefs(
    encryptedPrefs: MutablePreferences,
    preferences: MutablePreferences
) {
    encryptedPrefs.asMap().entries.forEach { entry ->
        @Suppress("UNCHECKED_CAST")
        val key = entry.key as Preferences.Key<String>
        // The safe cast gives null for non-string values, so those entries never reach setString.
        val stringValue = entry.value as? String
        if (stringValue != null) {
            preferences.setString(key, stringValue)
        }
    }
}
