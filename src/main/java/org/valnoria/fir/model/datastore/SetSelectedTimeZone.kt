package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.MutablePreferences

// Transformers
internal fun MutablePreferences.setSelectedTimeZone(
    value: String,
) {
    set(AppPreferenceDataSource.Key.SELECTED_TIMEZONE, value)
}
