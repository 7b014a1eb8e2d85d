/*
 * Stores the user email in the app DataStore through a single edit call.
 */
package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.edit

// Editors
suspend fun AppPreferenceDataSource.editUserEmail(
    value: String,
) {
    application.dataStore.edit {
        it.setUserEmail(value)
    }
}
