/*
 * Stores the developer-mode flag into an open preferences edit, replacing any earlier value.
 */
package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.applyDevModeEnable(devModeEnabled: Boolean) {
    this[AppPreferenceDataSource.Key.DEV_MODE_ENABLED] = devModeEnabled
}
