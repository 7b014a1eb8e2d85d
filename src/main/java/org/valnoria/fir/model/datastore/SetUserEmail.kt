package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.MutablePreferences

// Transformers
internal fun MutablePreferences.setUserEmail(
    value: String,
) {
    set(AppPreferenceDataSource.Key.USER_EMAIL, value)
}
