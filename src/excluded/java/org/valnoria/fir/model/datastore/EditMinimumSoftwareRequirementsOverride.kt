package org.valnoria.fir.model.datastore

import coil3.util.edit

// Editors
suspend fun AppPreferenceDataSource.editMinimumSoftwareRequirementsOverride(
    value: String?,
) {
    // Passing null here clears the override rather than writing an empty value.
    getDataStore(application).edit {
        it.setMinimumSoftwareRequirementsOverride(value)
    }
}
