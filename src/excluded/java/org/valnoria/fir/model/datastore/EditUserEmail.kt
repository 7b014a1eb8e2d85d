package org.valnoria.fir.model.datastore

import coil3.util.edit

// Editors
suspend fun AppPreferenceDataSource.editUserEmail(
    value: String,
) {
    // Delegates to setUserEmail so every email write uses the same key.
    getDataStore(application).edit {
        it.setUserEmail(value)
    }
}
