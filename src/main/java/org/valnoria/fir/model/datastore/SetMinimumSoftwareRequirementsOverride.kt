/*
 * Sets or clears the minimum software requirements override inside a preferences edit that is
 * already running.
 */
package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.MutablePreferences

// Transformers
internal fun MutablePreferences.setMinimumSoftwareRequirementsOverride(
    value: String?,
) {
    // Null removes the key instead of storing anything, so later reads find no override.
    value?.let { set(AppPreferenceDataSource.Key.MINIMUM_SOFTWARE_REQUIREMENTS_OVERRIDE, it) }
            ?: remove(AppPreferenceDataSource.Key.MINIMUM_SOFTWARE_REQUIREMENTS_OVERRIDE)
}
