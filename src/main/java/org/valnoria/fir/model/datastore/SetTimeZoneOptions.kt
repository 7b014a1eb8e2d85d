package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.MutablePreferences

// Transformers
internal fun MutablePreferences.setTimeZoneOptions(
    value: Set<String>,
) {
    set(AppPreferenceDataSource.Key.TIMEZONE_OPTIONS, value)
}
