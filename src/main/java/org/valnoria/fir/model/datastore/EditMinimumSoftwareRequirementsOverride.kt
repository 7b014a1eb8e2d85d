/*
 * Stores the minimum software requirements override through one DataStore edit; null clears the
 * key instead.
 */
package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.edit

// Editors
suspend fun AppPreferenceDataSource.editMinimumSoftwareRequirementsOverride(
    value: String?,
) {
    application.dataStore.edit {
        it.setMinimumSoftwareRequirementsOverride(value)
    }
}
